/*
 * Starts the video view only after its media player has finished preparing.
 */
package app.ixlalor

import android.media.MediaPlayer
import android.widget.VideoView

class VideoPreparedListener(private val videoView: VideoView) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        videoView.start()
    }
}
