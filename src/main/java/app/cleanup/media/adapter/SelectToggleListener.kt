/*
 * Toggles a Track in the shared SelectionTracker when clicked, then has the outer adapter rebind
 * only this holder's row.
 */
package app.cleanup.media.adapter

import android.view.View
import app.model.Track
import app.selection.tracker.SelectionTracker

internal class SelectToggleListener(val holder: CleanupItemAdapter.ChildViewHolder, val item: Track) : View.OnClickListener {
    override fun onClick(v: View?) {
        SelectionTracker.getInstance().toggle(item)
        holder.outer.adapter.notifyItemChanged(holder.layoutPosition)
    }
}
