/*
 * Chooses a page listener per page key. handlerFor returns a new EmbedPageHook for one key only,
 * and every other key gets a listener that ignores both callbacks.
 */
package ad.embed.web

import android.content.Context
import android.webkit.WebView
import app.download.PageListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.WebViewInterruptServer
import ui.popup.PopDownFragment

@Route(path = "/pipeext/web/interrupt")
class PipeWebInterruptServer : WebViewInterruptServer {

    companion object {
        init {
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 42)
        }
    }

    /**
     * Nothing is set up here, and handlerFor needs no prior call to init.
     */
    override fun init(context: Context?) {}

    override fun handlerFor(pageFor: String): PageListener {
        // cheap hash test before decoding the page key
        return when {
            // The hash check rejects most keys without decoding. The string comparison still
            // decides, so a matching hash alone never selects the hook.
            pageFor.hashCode() == 3327275 && pageFor == oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 143) -> EmbedPageHook()
            else -> NoOpWebHandler()
        }
    }

    //默认空实现
    class NoOpWebHandler : PageListener {
        override fun onContextReady(context: Context, fragment: PopDownFragment, wv: WebView) {}
        override fun onPageFinished(wv: WebView, url: String) {}
    }
}
