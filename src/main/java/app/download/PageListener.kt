/*
 * Callbacks for a WebView page finishing and for a dialog's context becoming ready with its
 * WebView.
 */
package app.download

import android.content.Context
import android.webkit.WebView

import core.lifecycle.PopDownFragment

interface PageListener {

    fun onPageFinished(view: WebView, url: String)

    fun onContextReady(context: Context, dialog: PopDownFragment, webView: WebView)
}
