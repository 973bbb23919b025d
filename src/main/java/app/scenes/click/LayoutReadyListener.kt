/*
 * Waits for the action button to finish layout, then shows the finger hint once if the fragment is
 * visible.
 */
package app.scenes.click

import android.view.View
import app.ad.feed.databinding.NfFragmentScenesBatrryPreBinding

class LayoutReadyListener(val fragment: BatterySceneFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed first, so later layout changes cannot show a second finger.
        v.removeOnLayoutChangeListener(this)
        // Skipped if the fragment is hidden by the time layout finishes.
        if (fragment.isVisible) {
            fragment.fingerView = fragment.fingerHelperLazy.value.showFinger(
                (fragment.binding() as NfFragmentScenesBatrryPreBinding).rootLayout,
                (fragment.binding() as NfFragmentScenesBatrryPreBinding).actionButton,
                offsetY = 130.0f
            )
        }
    }
}
