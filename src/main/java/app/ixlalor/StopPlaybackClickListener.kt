/*
 * Click handler that stops and suspends the fragment's video view through its binding, then
 * dismisses the fragment.
 */
package app.ixlalor

import android.view.View

class StopPlaybackClickListener(val owner: VideoPreviewFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        VideoPreviewFragment.Companion.getBinding(owner).videoView.stopPlayback()
        VideoPreviewFragment.Companion.getBinding(owner).videoView.suspend()
        owner.dismiss()
    }
}
