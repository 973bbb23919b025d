/*
 * Once the header view has been laid out, replaces the guide overlay on owner with a new one
 * placed between its anchor and target layouts.
 */
package app.scenes.header

import android.view.View
import app.di.AppComponentHolder
import strings.codec.StringDecoder as BuilderDecoder

class HeaderLayoutChangeListener(private val owner: ComponentHolder) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes this callback run only once per registration.
        v.removeOnLayoutChangeListener(this)
        owner.guideOverlay.dismiss(owner.viewCache)
        // With density 2.0 the offset is -60 + 0.5 = -59.5, which toInt truncates to -59.
        owner.viewCache = owner.guideOverlay.show(
            owner.bind.anchorLayout,
            owner.bind.targetLayout,
            20,
            (-30 * BuilderDecoder.displayMetrics(
                byteArrayOf(),
                214,
                AppComponentHolder.baseAppComponent.context().resources
            ).density + 0.5f).toInt(),
            100f
        )
    }
}
