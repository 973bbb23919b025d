/*
 * Adapts a ViewHost to AdContainer: showView swaps the ad view into the host's parent, and
 * activity and context are looked up through the host on every read. All of these go through
 * containerRef, so until it is set, or after the soft reference is cleared, every lookup returns
 * null and showView throws.
 */
package app.ad.logging

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import app.ui.host.api.ViewHost
import app.sdk.ads.api.AdContainer
import strings.codec.StringDecoder
import java.lang.ref.SoftReference
import strings.codec.StringDecoder as TextDecoder

/**
 * 把宿主 [ViewHost] 包装到 [AdContainer] 接口里：提供宿主 Activity，
 * 并把加载好的广告 View 放进宿主容器。
 *
 * 宿主 `ViewHost` 引用用 [SoftReference] 包裹，避免一直持有宿主。
 */
class AdViewHolder : AdContainer {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 103)
        }
    }

    @JvmField
    var containerRef: SoftReference<ViewHost>? = null

    val container: ViewHost?
        get() = containerRef?.get()

    /**
     * Throws instead of returning when the view is null or no host parent is reachable; whom is
     * included in either message.
     */
    override fun showView(view: View?, whom: String) {
        if (view == null) {
            throw Exception("${TextDecoder.decode(byteArrayOf(), 18)}$whom]")
        }
        val viewContainer = container?.parent
            ?: throw Exception("${TextDecoder.decode(byteArrayOf(), 19)}$whom]")
        // 先清空容器，再放入新的广告 View
        viewContainer.removeAllViews()
        viewContainer.addView(view)
    }

    // 优先取宿主的 Activity；取不到时从容器的 context（含 ContextWrapper 的 baseContext）中查找，找不到返回 null。
    override val activity: Activity?
        get() = container?.activity ?: container?.parent?.context?.let { ctx ->
            when (ctx) {
                is Activity -> ctx
                is ContextWrapper -> ctx.baseContext as? Activity
                else -> null
            }
        }

    // 优先取宿主的 Activity，取不到时回退到容器的 context。
    val context: Context?
        get() = container?.activity ?: container?.parent?.context
}
