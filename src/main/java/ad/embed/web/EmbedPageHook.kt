/*
 * Connects an embed ad adapter to a web page and can run injected JavaScript once the page has
 * loaded. onContextReady builds the adapter, attaches ads to any inner-embed or bottom-box view it
 * already holds, and creates a bridge that both this hook and the adapter keep. onPageFinished
 * uses that bridge, so it does nothing before onContextReady has run. The script reuses or creates
 * a full-width container before the first article element and reports its page offset through
 * window.java_obj.displayNativeAd.
 */
package ad.embed.web

import android.content.Context
import android.webkit.WebView
import app.common.log.Logger as VLog
import app.js.bridge.core.EmbedJsBridge
import app.js.bridge.core.call.args.JsStringArg
import app.download.PageListener
import com.vig.ads.embed.EmbedAdDisplayAdapter
import ui.popup.PopDownFragment

/**
 * With the default false, onPageFinished never runs the script.
 */
class EmbedPageHook(val callJsOnFinish: Boolean = false) : PageListener {

    /**
     * Null until onContextReady sets it.
     */
    var jsBridge: EmbedJsBridge? = null

    override fun onContextReady(context: Context, fragment: PopDownFragment, wv: WebView) {
        val nativeAd = EmbedAdDisplay()
        val callback = EmbedAdDisplayAdapter()
        callback.displayCallback = nativeAd
        callback.tag?.get()?.let {//자식 이메디드
            callback.attachAd(it, EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED)
        }
        callback.bottomBox?.get()?.let {//보텀 박스
            callback.attachAd(it, EmbedAdDisplayAdapter.EmbedAdType.BOTTOM_BOX)
        }
        val bridge = EmbedJsBridge(wv, callback)
        // getPoint sums offsetTop and offsetLeft up the offsetParent chain. If there is no
        // container and no article element, the script returns without calling back.
        bridge.jsCode = """ function(containerHeight) {
    function getPoint(obj) { var t = obj.offsetTop; var l = obj.offsetLeft; while (obj = obj.offsetParent) { t += obj.offsetTop; l += obj.offsetLeft; } return { top: t, left: l }; };

    var eleId = "adph-ads";
    var container = document.getElementById(eleId);
    if (container) { window.java_obj.displayNativeAd(JSON.stringify(getPoint(container))); return; };

    var articleElem = document.getElementsByTagName('article')[0];
    if (articleElem == null) {return;};
    var containerEle = document.createElement('div');
    containerEle.id = eleId;
    containerEle.style = "display: block; width: 100%; height:" + containerHeight +"px; position: relative;";
    var p = document.createElement('br');
    containerEle.appendChild(p);

    articleElem.parentElement.insertBefore(containerEle, articleElem);
    window.java_obj.displayNativeAd(JSON.stringify(getPoint(containerEle)));
}
    """
        jsBridge = bridge
        callback.jsBridge = bridge
    }

    override fun onPageFinished(wv: WebView, url: String) {
        if (callJsOnFinish) {
            jsBridge?.let {
                VLog.scoped("embed").i("on embed page finished. wall call js")
                VLog.scoped("embed").i("call js on: $url")
                // The bridge's value, as a string, becomes the script's containerHeight, which
                // sets the new container's pixel height.
                it.jsCaller.call(it.jsCode, JsStringArg(it.value.toString()))
            }
        }
    }
}
