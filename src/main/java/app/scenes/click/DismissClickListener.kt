/*
 * Forwards dismiss-button clicks to the fragment's onDismissClick.
 */
package app.scenes.click

import android.view.View

class DismissClickListener(val fragment: BatterySceneFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.onDismissClick()
    }
}
