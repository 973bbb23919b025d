/*
 * Copies each load-progress update from the WebView into the view model's progress LiveData.
 */
package app.news.web

import android.webkit.WebChromeClient
import android.webkit.WebView

class ProgressChromeClient(private val viewModel: WebViewModel) :
    WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        viewModel.progress.value = newProgress
    }
}
