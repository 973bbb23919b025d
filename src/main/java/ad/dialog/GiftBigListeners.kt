package ad.dialog

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import app.anim.fly.LottieOverlay
import base.ext.dp2px
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The gift dialog's confirm button: closes it with the positive result. */
class ConfirmClickListener(@JvmField val dialog: GiftBigDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss(DialogInterface.BUTTON_POSITIVE)
        dialog.dismissAllowingStateLoss()
    }
}

/** Once the gift dialog's confirm button is laid out, its animation shows over it (as on the award dialog). */
class AdBaseLoader(@JvmField val dialog: GiftBigDialog) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        val context = dialog.requireActivity()
        dialog.bindingImpl.showAnimation(dialog.binding.root as ViewGroup, v, v.width / 2 - context.dp2px(40), context.dp2px(10))
    }
}

/** The gift dialog's ad: it takes the ad's statuses without acting on them. */
class ClickTarget(@JvmField val dialog: GiftBigDialog) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
    }
}

/** Shows the overlay animation over [target] in [container], moved by the offsets. */
fun LottieOverlay.showAnimation(container: ViewGroup, target: View, offsetX: Int, offsetY: Int) {
    addOverlay(container, target, offsetX, offsetY)
}
