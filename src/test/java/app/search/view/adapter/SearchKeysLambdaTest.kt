/*
 * Fetches the search hot words into a fresh view model and checks that the result is a success
 * whose first word is the expected text.
 */
package app.search.view.adapter

import common.data.Resource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchKeysLambdaTest {

    @Test
    fun theSearchPageHotWordsComeFromTheServer() {
        val viewModel = SearchViewModel()
        // runBlocking waits for the fetch to finish, so hotwordsSource already holds its result on
        // the next line.
        runBlocking { SearchKeysLambda(viewModel).fetchSearchKeys() }
        val resource = viewModel.hotwordsSource.value!!
        assertTrue(resource is Resource.Success)
        assertEquals("手机清理", resource.data!!.first().text)
    }
}
