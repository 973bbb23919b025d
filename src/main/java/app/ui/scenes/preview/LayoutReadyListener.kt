/*
 * Waits for the action button's next layout pass, then shows the finger hint over it, but only if
 * the fragment is still visible.
 */
package app.ui.scenes.preview

import android.view.View
import app.ad.feed.databinding.NfFragmentScenesPreBinding

class LayoutReadyListener(private val fragment: ScenesPreviewFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed first so that the hint is added on a single layout change and not again on later
        // ones.
        v.removeOnLayoutChangeListener(this)
        if (fragment.isVisible) {
            fragment.hintView = fragment.fingerHelper.value.showFinger((fragment.binding as NfFragmentScenesPreBinding).constraintLayout, (fragment.binding as NfFragmentScenesPreBinding).actionButton, offsetY = 130f)
        }
    }
}
