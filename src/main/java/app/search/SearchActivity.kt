package app.search

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.search.view.adapter.SearchFragment
import scenes.base.BackHandler

/**
 * The search page: it shows [SearchFragment] (the search box and the hot words); its back button closes the page. A
 * search hands the keyword back to the page that opened it (SearchViewModel.search).
 */
class SearchActivity : AppCompatActivity(), BackHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SearchFragment())
                .commit()
        }
    }

    override fun navigateBack() {
        finish()
    }

    companion object {
        /** The searched keyword, in the result the page hands back. */
        const val EXTRA_KEYWORD = "keyword"
    }
}
