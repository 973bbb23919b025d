/*
 * Receives countdown ticks and shows the remaining count in the award dialog; on the last tick it
 * enables and clears the text and reveals the close button.
 */
package ad.dialog

import android.view.View
import ad.databinding.LibcommonFragmentDialSucDialogBinding as AwardBinding
class CountdownUpdater(
    private val owner: AwardDialogFragment,
    private val totalCount: Long
) : (Long) -> Unit {
    override fun invoke(count: Long) {
        val binding = owner.binding as AwardBinding
        // Example: with totalCount 5, tick 0 shows 4 and tick 4 shows 0, which the final branch
        // then clears.
        binding.countdownText.text = (totalCount - count - 1).toString()
        if (count == totalCount - 1) {
            val binding = owner.binding as AwardBinding
            binding.countdownText.isEnabled = true
            val binding2 = owner.binding as AwardBinding
            binding2.countdownText.text = ""
            val binding3 = owner.binding as AwardBinding
            binding3.closeButton.visibility = View.VISIBLE
        }
    }
}
