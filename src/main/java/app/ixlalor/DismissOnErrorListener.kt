/*
 * Closes the video preview fragment when its media player reports an error.
 */
package app.ixlalor

import android.media.MediaPlayer

class DismissOnErrorListener(private val fragment: VideoPreviewFragment) :
    MediaPlayer.OnErrorListener {
    override fun onError(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
        fragment.dismiss()
        // Returning false leaves the error marked as not handled by this listener.
        return false
    }
}
