/*
 * Confirm-button click handler that reads the seek bar's level, applies that text scale through
 * the fragment, then closes the dialog.
 */
package app.ui.dialog.textscale

import android.view.View
import kotlin.jvm.internal.Lambda

internal class ConfirmClickAction(val texTScaledfragment: TextScaleDialogFragment) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(it: View) {
        val progress = this.texTScaledfragment.binding.seekBarTextScale.getProgress()
        this.texTScaledfragment.applyTextScale(progress)
        this.texTScaledfragment.dismiss()
    }
}
