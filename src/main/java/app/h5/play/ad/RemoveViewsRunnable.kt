package app.h5.play.ad

import android.webkit.WebView

class RemoveViewsRunnable(val webView: WebView) : Runnable {
  override fun run() {
    webView.removeAllViews()
  }
}
