/*
 * Runnable that, when run, reads the owner's current goldNum and sets it on the award dialog's
 * gold view.
 */
package ad.dialog

import ad.databinding.LibcommonFragmentDialSucDialogBinding as AwardDialogBinding
class SetGoldNumRunnable(@JvmField val owner: AwardDialogFragment) : Runnable {
    override fun run() {
        (owner.binding as AwardDialogBinding).goldView.setGoldNum(owner.goldNum)
    }
}
