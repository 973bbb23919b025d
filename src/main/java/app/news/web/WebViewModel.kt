package app.news.web

import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import app.base.mvvm.ApiViewModel

class WebViewModel : Analytics() {

    val pageTitle = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Int>()
    // Set to true when a page starts loading and to false after a main-frame load error
    val error = MutableLiveData<Boolean>()

    override fun loadPage(view: WebView, url: String) {
        view.loadUrl(url)
    }
}
