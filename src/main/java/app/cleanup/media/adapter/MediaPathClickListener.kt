/*
 * On click, passes the track's path to the adapter's optional onPathClick callback; a null path
 * throws.
 */
package app.cleanup.media.adapter

import android.view.View
import app.model.Track

class MediaPathClickListener(
  val hostholel: CleanupItemAdapter.ChildViewHolder,
  val track: Track
) : View.OnClickListener {

  override fun onClick(v: View) {
    hostholel.adapter.onPathClick?.invoke(track.path!!)
  }
}
