/*
 * Takes each countdown tick index and shows the remaining count in the gift dialog's count text.
 * On the final tick, the count text is enabled, its text is cleared, and its background becomes a
 * close icon.
 */
package ad.dialog

import app.lib.common.core.R
import ad.databinding.LibcommonFragmentGiftBigDialogBinding as GiftBigBinding
class CountdownTextUpdater(
    @JvmField val owner: GiftBigDialog,
    @JvmField val totalCount: Long
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (owner.binding as GiftBigBinding).countText.text = "${(totalCount - (p1 as Long) - 1)}"
        // With totalCount 4, ticks 0 to 3 show 3, 2, 1 and 0, and tick 3 then switches to the
        // close state.
        if (p1 == totalCount - 1) {
            (owner.binding as GiftBigBinding).countText.isEnabled = true
            (owner.binding as GiftBigBinding).countText.text = ""
            (owner.binding as GiftBigBinding).countText.setBackgroundResource(R.drawable.libcommon_lottery_red_packet_close_icon)
        }
    }
}
