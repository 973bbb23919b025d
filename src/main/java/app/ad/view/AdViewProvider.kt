/*
 * Base for ad view providers. Subclasses supply a type, build the AdContent configuration and
 * report readiness, and createAdView turns that configuration into a view wrapped in an
 * AdContainerLayout. The configuration is built first because its layoutId selects the view
 * creator and its media sizes are copied onto the container. The container takes over the created
 * view's padding, sets the view's own padding to zero and holds the view as its only added child.
 */
package app.ad.view

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import ad.impl.adapter.AdEventCallback
import app.ad.logging.AdViewHolder
import app.ad.model.AdContent
import app.ad.view.binding.AdViewCreator
import app.res.creator.AdRequestOptions
import app.res.creator.TypeFourViewCreator
import com.vellafen.apiimpl.ad.widget.AdContainerLayout
import java.lang.ref.SoftReference
import androidx.lifecycle.LifecycleOwner

abstract class AdViewProvider {
    /**
     * Held softly, so the garbage collector may clear it under memory pressure. Readers must
     * handle both null and a cleared reference.
     */
    @JvmField
    var cachedView: SoftReference<View>? = null
    /**
     * 广告类型
     */
    abstract val type: String

    /**
     * 创建广告配置
     */
    abstract fun createAdConfig(context: Context, key: String, listener: LifecycleOwner?, eventCallback: AdEventCallback) : AdContent

    /**
     * 广告是否准备好
     */
    abstract fun isAdReady(): Boolean

    /**
     * 创建广告视图
     */
    @Throws(Exception::class)
    fun createAdView(key: String, adViewProvider: AdViewHolder, creator: AdViewCreator?, eventCallback: AdEventCallback): View {
        // Throws when the holder has no context, before any configuration or view is built.
        val context = adViewProvider.context
            ?: throw Exception(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 152))
        val fa = adViewProvider.activity
        // Only a FragmentActivity is passed on as lifecycle owner. Any other activity, or null,
        // gives a null listener.
        val listener = if (fa is FragmentActivity) {
            fa as LifecycleOwner
        } else null
        val adConfig = createAdConfig(context, key, listener, eventCallback)

        // layoutId 4 always uses TypeFourViewCreator and ignores the given creator. Otherwise the
        // given creator is used, or AdRequestOptions when it is null.
        val viewCreator = if (adConfig.layoutId == 4) TypeFourViewCreator() else creator ?: AdRequestOptions()
        // 1.容器视图 2.创建广告视图 3.广告回调
        val container = AdContainerLayout(context)

        // The container was created just above and has not been laid out, so the listener branch
        // runs and the readiness check waits for its first layout.
        if (container.isLaidOut && !container.isLayoutRequested) {
            isAdReady()
        } else {
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself first, so the check runs once rather than on
                    // every later layout change.
                    v.removeOnLayoutChangeListener(this)
                    isAdReady()
                }
            })
        }

        val adView = viewCreator.createView(context, container, adConfig)
        // Padding moves from the ad view to the container. For example, a view with 8px start
        // padding leaves the container at 8 and the view at 0.
        container.setPadding(adView.paddingStart, adView.paddingTop, adView.paddingEnd, adView.paddingBottom)
        adView.setPadding(0, 0, 0, 0)
        container.adWidth = adConfig.mediaWidth
        container.adHeight = adConfig.mediaHeight
        container.adLayoutId = adConfig.layoutId
        container.ratio = 1.0f
        container.addView(adView)
        return container
    }
}
