/*
 * Keeps the three size items in step with the seek bar and previews the chosen scale immediately.
 * Each change clears all three highlights and marks only the item for the new level.
 */
package app.ui.dialog.textscale

import android.widget.SeekBar
import app.bootstrap.ListenerDispatcher as EventTracker
import strings.codec.StringDecoder as StringFog
import strings.codec.StringDecoder

internal class TextScaleSeekListener(val fragment: TextScaleDialogFragment) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Clear every level's highlight before marking the selected one
        val smallItem = fragment.binding.layoutScaleSmall
        smallItem.setSelected(false)
        val mediumItem = fragment.binding.layoutScaleMedium
        mediumItem.setSelected(false)
        val largeItem = fragment.binding.layoutScaleLarge
        largeItem.setSelected(false)
        // Progress 0 selects small, 1 selects medium and 2 selects large; other values leave every
        // item unselected.
        if (progress != 0) {
            if (progress == 1) {
                val selectedMedium = fragment.binding.layoutScaleMedium
                selectedMedium.setSelected(true)
                // Only changes made by the user log an event, so seeding the saved level in
                // onViewCreated records nothing.
                if (fromUser) {
                    EventTracker.onEvent(StringDecoder.decode(byteArrayOf(), 56))
                }
            } else if (progress == 2) {
                val selectedLarge = fragment.binding.layoutScaleLarge
                selectedLarge.setSelected(true)
                if (fromUser) {
                    EventTracker.onEvent(StringFog.decode(byteArrayOf(), 185))
                }
            }
        } else {
            val selectedSmall = fragment.binding.layoutScaleSmall
            selectedSmall.setSelected(true)
            if (fromUser) {
                EventTracker.onEvent(StringDecoder.decode(byteArrayOf(), 60))
            }
        }
        // Runs for every progress value, user-made or not; dragging to 2, for example, previews
        // the large scale before confirm.
        fragment.applyTextScale(progress)
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {
    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
    }
}
