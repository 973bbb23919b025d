/*
 * Wraps a menu action as a no-argument function; calling it passes the activity, type and track to
 * handleAction.
 */
package app.ad.control.action

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.model.playlist.Track

class MenuItemClickAction(
    val listener: AdActionViewModel,
    val activity: FragmentActivity,
    val itemView: View,
    val type: Int,
    val item: Track
) : () -> Unit {
    override fun invoke() {
        listener.handleAction(activity, type, item)
    }
}
