package app.search.view.adapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import common.data.Resource

/**
 * Loads the hotwords of a [SearchViewModel] into its hotwords source
 */
class SearchKeysLambda(private val viewModel: SearchViewModel) {

    /**
     * Publish up to ten hotwords, or an error when loading fails
     */
    suspend fun fetchSearchKeys() {
        val result = try {
            withContext(Dispatchers.IO){
                // Retrieve the list of hotwords from the view model
                var hotwords = viewModel.fetchHotwords()?.let {
                    // Treat an empty list like a missing one
                    if (it.isEmpty()) null else it
                } ?: run {
                    // Fall back to an empty list
                    listOf()
                }

                // Keep at most ten hotwords
                if (hotwords.size > 10) hotwords = hotwords.subList(0, 10)
                return@withContext hotwords
            }
        } catch (e: Exception) {
            null
        }

        // A loaded list is published as a success
        if (result != null) {
            viewModel.hotwordsSource.value = Resource.Success(result.toList())
        }

        // Otherwise, check if there is no current success value to consider as an error
        else {
            if (viewModel.hotwordsSource.value?.isSuccess != true) {
                // Publish an error unless a success is already shown
                viewModel.hotwordsSource.value = Resource.Error(
                    oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 61),
                    mutableListOf()
                )
            }
        }
    }
}
