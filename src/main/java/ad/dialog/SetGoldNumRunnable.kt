package ad.dialog

import app.lib.common.core.databinding.AwardDialogBinding

class SetGoldNumRunnable(@JvmField val owner: AwardDialogFragment) : Runnable {
    override fun run() {
        (owner.binding as AwardDialogBinding).goldView.setGoldNum(owner.goldNum)
    }
}
