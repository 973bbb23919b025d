package app.news.web

import android.webkit.WebView
import app.base.mvvm.ApiViewModel

/** The web page's view model under the name the page's observers give it: WebViewModel is one. */
abstract class Analytics : ApiViewModel() {

    abstract fun loadPage(view: WebView, url: String)

    companion object {
        @JvmField
        var initialIndex = 0
    }
}
