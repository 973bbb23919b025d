/*
 * Shows a withdrawal-progress dialog that is reached by route path and built from a data-binding
 * layout. It reads a current amount and a target from its arguments, then fills the title, a tip
 * line ending with the app's label, the withdraw button text and a progress view. All view setup
 * happens in onActivityCreated after super, once the binding exists. The button and close view get
 * listeners built from this dialog. The window is transparent and sized from the screen width.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route

import app.di.AppComponentHolder
import app.base.core.framework.common.util.ScreenMetrics
import app.reward.anim.ViewAnimator
import app.lib.shared.common.databinding.LibcommonDialogWithdrawCashBinding
import ad.dialog.BaseBindingDialog
import app.lib.shared.common.dialog.listener.WithdrawClickListener
import app.reward.dialog.listener.WithdrawCloseListener
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder
import app.bootstrap.ListenerDispatcher
import strings.codec.StringDecoder as TextDecoder
import util.display.metrics.density.DensityUtils

@Route(path = "/cornucopia/fmt/withdraw")
class WithdrawCashDialog : BaseBindingDialog<LibcommonDialogWithdrawCashBinding>() {

    /**
     * Current amount. It stays 0 when the dialog has no arguments.
     */
    @JvmField
    var money = 0.0f

    /**
     * Target amount. The title and progress view use it truncated to Int, so 30.9 is shown as 30.
     */
    @JvmField
    var max = 0.0f

    override fun createBinding(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?
    ): LibcommonDialogWithdrawCashBinding {
        return LibcommonDialogWithdrawCashBinding.inflate(layoutInflater, viewGroup, false)
    }

    /**
     * A transparent window background means only the layout's own drawing is visible.
     */
    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ListenerDispatcher.onScreenView(StringDecoder.decode(byteArrayOf(), 38))
        // A null bundle leaves both fields at 0, and Bundle.getFloat returns 0 for a missing key.
        arguments?.let {
            money = it.getFloat(StringDecoder.decode(byteArrayOf(), 193))
            max = it.getFloat(StringDecoder.decode(byteArrayOf(), 144))
        }
        val max1 = max.toInt().toString() + ""
        val builder = StringBuilder()
        // The title is built in builder around max1; if max1 does not occur in the result, the
        // title is shown without spans.
        BuilderDecoder.appendDecoded(byteArrayOf(), 51, builder, max1)
        val str = BuilderDecoder.appendDecodedToString(byteArrayOf(), 86, builder)
        getBinding<LibcommonDialogWithdrawCashBinding>().tvTitle.apply {
            val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 244))
            val spannableString = SpannableString(str)
            // Color.parseColor gives 0 only for fully transparent black, and then no spans are
            // set.
            if (max1 != null && color != 0) {
                // This finds only the first occurrence. For example, in "Get 30 now" it is index
                // 4, and the span ends at 6.
                var indexOf = str.indexOf(max1, 0, false)

                if (indexOf >= 0) {
                    val intValue = indexOf + max1.length
                    // The figure is sized at 63dp, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so
                    // text typed at either edge stays unstyled.
                    spannableString.setSpan(
                        AbsoluteSizeSpan(63, true), indexOf, intValue,
                        33
                    )
                    BuilderDecoder.setColorSpan(
                        color, spannableString, indexOf, max1.length + indexOf,
                        33
                    )
                }
            }

            text = spannableString
        }
        val append = StringBuilder().append(TextDecoder.decode(byteArrayOf(), 85))
        // This reads the app label resource. If that fails, for example when labelRes is 0 and
        // getString throws, the tip is built with an empty name.
        val appName = try {
            val packageManager = AppComponentHolder.baseAppComponent.application().packageManager
            val packageInfo = packageManager.getPackageInfo(
                AppComponentHolder.baseAppComponent.application().packageName, 0
            )
            val labelRes = packageInfo.applicationInfo.labelRes
            AppComponentHolder.baseAppComponent.application().resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val tip = BuilderDecoder.finishWithDecoded(byteArrayOf(), 97, append.append(appName))
        getBinding<LibcommonDialogWithdrawCashBinding>().tvTip.text = tip
        // Equal amounts count as reached: money 50 with max 50 takes the first text, while 49.9
        // takes the second.
        if (money >= max) {
            getBinding<LibcommonDialogWithdrawCashBinding>().btnWithdraw.text =
                TextDecoder.decode(byteArrayOf(), 76)
        } else {
            getBinding<LibcommonDialogWithdrawCashBinding>().btnWithdraw.text =
                TextDecoder.decode(byteArrayOf(), 66)
        }
        ViewAnimator.pulse(
            getBinding<LibcommonDialogWithdrawCashBinding>().btnWithdraw,
            this, 0.0f, 0.0f, 0L, 14
        )
        // Each listener receives this dialog so it can act on it when clicked.
        getBinding<LibcommonDialogWithdrawCashBinding>().btnWithdraw
            .setOnClickListener(WithdrawClickListener(this))
        getBinding<LibcommonDialogWithdrawCashBinding>().close
            .setOnClickListener(WithdrawCloseListener(this))
        // The progress view gets the raw float amount but an Int target.
        getBinding<LibcommonDialogWithdrawCashBinding>().withdrawProgress.mMoney = money
        getBinding<LibcommonDialogWithdrawCashBinding>().withdrawProgress.mMax = max.toInt()
    }

    // Dialog width: screen width less 74dp.
    override fun getDialogWidth(): Int {
        // For example, a 1080px screen at density 3 loses 222px, which gives a width of 858px.
        return ScreenMetrics.screenWidth() -
                DensityUtils.dp2px(AppComponentHolder.baseAppComponent.application(), 74)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        init {
            StringDecoder.decode(byteArrayOf(), 186)
            TextDecoder.decode(byteArrayOf(), 61)
            StringDecoder.decode(byteArrayOf(), 73)
        }
    }
}
