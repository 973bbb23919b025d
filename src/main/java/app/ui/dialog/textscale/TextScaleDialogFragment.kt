/*
 * Dialog for choosing one of three text-size levels with a seek bar. Once the view exists, the bar
 * is capped at level 2 and seeded with the saved level. TextScaleSeekListener previews each change
 * and ConfirmClickAction applies the final level and dismisses. Both of them call applyTextScale,
 * which maps a level to a scale and updates the shared settings.
 */
package app.ui.dialog.textscale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.bootstrap.ListenerDispatcher as EventTracker
import app.base.core.ui.dialog.BaseBindingDialogFragment
import app.base.core.ui.widget.popup.PopDownFragment
import strings.codec.StringDecoder as StringFog
import app.route.util.ViewClicks
import app.ui.feature.dazibao.databinding.TextScaleBinding
import app.storage.kv2.MmkvStore
import lib.common.settings.text.TextSizeSettings
import strings.codec.StringDecoder

class TextScaleDialogFragment : BaseBindingDialogFragment() {

    /**
     * Set in createBinding; the listener and the click action read it, so neither may run before
     * the view is created.
     */
    internal lateinit var binding: TextScaleBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = TextScaleBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventTracker.onEvent(StringDecoder.decode(byteArrayOf(), 102))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.onEvent(StringFog.decode(byteArrayOf(), 232))
        // The listener is attached before the progress is seeded, so it can react to that seed.
        binding.seekBarTextScale.setOnSeekBarChangeListener(TextScaleSeekListener(this))
        val seekBarTextScale = binding.seekBarTextScale
        // Levels run 0 to 2, matching the small, medium and large items.
        seekBarTextScale.setMax(2)
        // When this changes the progress, the listener highlights the item and reapplies the scale
        // with fromUser false.
        seekBarTextScale.setProgress(TextSizeSettings.getInstance().currentLevel())
        ViewClicks.onClick(binding.btnConfirm, ConfirmClickAction(this))
        // Record the time this dialog was opened
        MmkvStore.instance.kv.encode(StringDecoder.decode(byteArrayOf(), 97), System.currentTimeMillis())
    }

    /** Applies the scale that belongs to the given seek bar level. */
    internal fun applyTextScale(level: Int) {
        val settings = TextSizeSettings.getInstance()
        // The listener calls this on every change and the confirm action calls it again, so the
        // text updates while the user drags.
        val scale = settings.scaleOf(level)
        settings.scale.update(scale)
    }

    override fun getTitleRes(): Int {
        return PopDownFragment.getDefaultTitleRes()
    }

    override fun getPageCode(): Int {
        return 81
    }

    companion object {
        init {
            StringFog.decode(byteArrayOf(), 216)
        }
    }
}
