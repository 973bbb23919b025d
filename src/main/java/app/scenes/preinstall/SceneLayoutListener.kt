/*
 * Defers the finger overlay until the confirm button finishes a layout pass. It then shows the
 * overlay over the same root layout with the same 130f offset as the fragment's immediate path,
 * storing the result back on the fragment.
 */
package app.scenes.preinstall

import android.view.View
import app.ad.feed.databinding.NfFragmentScenesPreAppInstallBinding

/**
 * 布局变化监听器，用于触发手指动画
 */
class SceneLayoutListener(private val fragment: PreInstallFragment) : View.OnLayoutChangeListener {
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
        // Removing itself first means only the first layout change shows an overlay, so later
        // relayouts do not stack extra fingers.
        v.removeOnLayoutChangeListener(this)
        // The fragment may have become hidden before layout completed, in which case no overlay is
        // shown.
        if (fragment.isVisible) {
            val helper = fragment.fingerHelperLazy.value
            val rootLayout = (fragment.binding as NfFragmentScenesPreAppInstallBinding).rootLayout
            val animatedView = (fragment.binding as NfFragmentScenesPreAppInstallBinding).confirmButton
            fragment.fingerOverlay = helper.showFinger(rootLayout, animatedView, offsetY = 130f)
        }
    }
}
