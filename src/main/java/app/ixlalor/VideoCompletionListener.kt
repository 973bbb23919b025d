/*
 * When playback completes, suspends the fragment's video view and dismisses the fragment. The
 * fragment's binding must already be initialized.
 */
package app.ixlalor

import android.media.MediaPlayer

class VideoCompletionListener(private val dialog: VideoPreviewFragment) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        dialog.binding.videoView.suspend()
        dialog.dismiss()
    }
}
