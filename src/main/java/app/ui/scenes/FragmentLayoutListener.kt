/*
 * Waits for the confirm button's next layout pass, then shows the pointing finger over it inside
 * the ad container, but only if the fragment is still visible.
 */
package app.ui.scenes

import android.view.View
import app.feature.scenes.module.res.databinding.ScenesFragmentBinding

class FragmentLayoutListener(private val fragment: ScenesFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first, so later layout passes never add a second finger.
        view.removeOnLayoutChangeListener(this)
        if (!fragment.isVisible) {
            return
        }
        fragment.anchorView = fragment.fingerHelper.showFinger(
            (fragment.binding as ScenesFragmentBinding).adContainer,
            (fragment.binding as ScenesFragmentBinding).confirmButton,
            offsetY = 130.0f
        )
    }
}
