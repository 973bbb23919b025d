/*
 * Shows a dialog that plays the video at a given path. createBinding inflates the layout and wires
 * up the player: playback starts once it is prepared, and errors, taps and completion are handed
 * to listeners that hold this fragment. Playback is paused in onPause and stopped in
 * onDestroyView.
 */
package app.ixlalor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.base.ui.config.display.AdConfig2
import app.common.base.ui.dialog.BaseDialogFragment
import app.gallery.preview.databinding.VideoDialogBinding as VideoPreviewBinding
class VideoPreviewFragment(private val videoPath: String) : BaseDialogFragment() {

    /**
     * This is assigned only in createBinding, so reading it before then throws.
     */
    lateinit var binding: VideoPreviewBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = VideoPreviewBinding.inflate(inflater, container, false)
        with(binding.videoView) {
            setVideoPath(videoPath)
            setOnPreparedListener(VideoPreparedListener(this))
            setOnErrorListener(DismissOnErrorListener(this@VideoPreviewFragment))
            setOnClickListener(StopPlaybackClickListener(this@VideoPreviewFragment))
            setOnCompletionListener(VideoCompletionListener(this@VideoPreviewFragment))
        }
        return binding
    }

    override fun getLayoutId(): Int {
        return AdConfig2.layoutId()
    }

    override fun getTitleResId(): Int {
        return AdConfig2.titleResId()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Playback is stopped and suspended after super, so the player does not keep running once
        // the view is gone.
        binding.videoView.stopPlayback()
        binding.videoView.suspend()
    }

    override fun onPause() {
        super.onPause()
        // The isPlaying check skips pause when playback has not started or has already ended.
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
        }
    }

    companion object
}
