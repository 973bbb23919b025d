/*
 * Shows a cash reward task dialog, reached through a router path, that reads a current amount and
 * a cap from its arguments and renders them into the bound views. Once the activity is created, it
 * builds the amount text and the tip line as colored spans and sets the submit label. It then
 * gives the submit and close buttons listener objects that hold this dialog, and passes both
 * values to the progress layout. On stop, the progress layout's breathing animator is cancelled
 * and dropped. Every view access casts the generic binding to the money task binding that
 * createBinding inflates.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

import java.util.Locale

import app.base.core.util.OuterStatusHelper
import app.common.log.Logger
import app.di.AppComponentHolder
import app.framework.core.base.di.global.ScreenMetrics
import app.reward.anim.ViewAnimator
import app.lib.shared.common.databinding.LibcommonDialogMoneyTaskBinding
import ad.dialog.BaseBindingDialog
import app.reward.dialog.listener.MoneyTaskCloseListener
import app.reward.dialog.listener.MoneyTaskSubmitListener
import strings.codec.StringDecoder as StringCodec
import strings.codec.StringDecoder as TextOutlines

import oOOO0O0.OooO0oO.oO0oOo00

import toolkit.ui.metrics.density.DensityUtil

/**
 * 现金奖励任务弹框
 */
@Route(path = "/libcommon/cornucopia/fm/video/dialog")
class MoneyTaskDialog : BaseBindingDialog<ViewDataBinding>() {

    /**
     * Both values stay 0 when no arguments are set, and Bundle.getFloat also yields 0 for a
     * missing key.
     */
    private var mMoney = 0f
    private var mMax = 0f

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // The layout is inflated without attaching it to the container.
        return LibcommonDialogMoneyTaskBinding.inflate(inflater, container, false)
    }

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            mMoney = arguments.getFloat(oO0oOo00.o00O0oO(byteArrayOf(), 165))
            mMax = arguments.getFloat(oO0oOo00.o00O0oO(byteArrayOf(), 2))
        }
        Logger.e(oO0oOo00.o00O0oO(byteArrayOf(), 51))
        // The amount is formatted with the default locale, so the decimal separator follows the
        // device setting.
        val money = kotlin.String.format(Locale.getDefault(), oO0oOo00.o00O0oO(byteArrayOf(), 141), mMoney)
        val moneyView: TextView = (binding as LibcommonDialogMoneyTaskBinding).tvMoney
        // moneyText is money plus an empty string, so indexOf below finds it at 0 and the span
        // covers the whole text; a five-character amount spans 0 to 5.
        val moneyText = money + ""
        val moneyColor = Color.parseColor(StringCodec.decode(byteArrayOf(), 7))
        val moneySpan = SpannableString(moneyText)
        // 金额部分放大并着色
        if (moneyColor != 0) {
            val start = moneyText.indexOf(money)
            if (start >= 0) {
                moneySpan.setSpan(AbsoluteSizeSpan(63, true), start, money.length + start, 33)
                TextOutlines.setColorSpan(moneyColor, moneySpan, start, money.length + start, 33)
            }
        }
        moneyView.text = moneySpan
        // The remaining amount is clamped at zero: with mMax 20 and mMoney 12.5 it is 7.5, and
        // with mMoney 25 it is 0.
        val format = kotlin.String.format(
            Locale.getDefault(),
            StringCodec.decode(byteArrayOf(), 96),
            if (mMax >= mMoney) mMax - mMoney else 0f
        )
        // toInt truncates, so a cap of 20.9 is shown as 20.
        val maxString = mMax.toInt().toString()
        val builder = StringBuilder()
        TextOutlines.appendDecoded(byteArrayOf(), 134, builder, format)
        // The tip is built from the appended remaining amount, a decoded separator, the cap and
        // the yuan character.
        val total = builder.append(StringCodec.decode(byteArrayOf(), 242)).append(maxString).append('\u5143')
            .toString()
        val tipView: TextView = (binding as LibcommonDialogMoneyTaskBinding).tvTip
        val parts = arrayOf<String?>(format, maxString)
        val tipColor = Color.parseColor(StringCodec.decode(byteArrayOf(), 17))
        val tipSpan = SpannableString(total)
        // 依次给剩余金额和总奖励着色
        if (tipColor != 0) {
            // Parts are colored in order, each at its first occurrence in total; the first part
            // not found ends the loop, so any later part stays uncolored.
            for (part in parts) {
                if (part != null) {
                    val start = total.indexOf(part)
                    if (start < 0) {
                        break
                    }
                    TextOutlines.setColorSpan(tipColor, tipSpan, start, part.length + start, 33)
                }
            }
        }
        tipView.text = tipSpan
        val submitButton: Button = (binding as LibcommonDialogMoneyTaskBinding).btnSubmit
        var label = StringCodec.decode(byteArrayOf(), 54)
        // When OuterStatusHelper.isEnabled is false, the label is extended through concatDecoded
        // before it is shown.
        if (!OuterStatusHelper.isEnabled) {
            label = TextOutlines.concatDecoded(byteArrayOf(), 230, StringBuilder(), label)
        }
        submitButton.text = label
        (binding as LibcommonDialogMoneyTaskBinding).btnSubmit.setOnClickListener(MoneyTaskSubmitListener(this))
        (binding as LibcommonDialogMoneyTaskBinding).btnClose.setOnClickListener(MoneyTaskCloseListener(this))
        val zoomButton: AppCompatButton = (binding as LibcommonDialogMoneyTaskBinding).btnSubmit
        // The zoom animation is tied to the view lifecycle owner rather than the fragment's own
        // lifecycle.
        ViewAnimator.animateZoom(zoomButton, this.viewLifecycleOwner)
        (binding as LibcommonDialogMoneyTaskBinding).cashProgress.setMMoney(mMoney)
        (binding as LibcommonDialogMoneyTaskBinding).cashProgress.setMMax(mMax.toInt())
    }

    override fun onStop() {
        super.onStop()
        val progress: CashProgressLayout = (binding as LibcommonDialogMoneyTaskBinding).cashProgress
        // The animator is cancelled and the field cleared, so the layout holds no breathing
        // animator after stop.
        val animator: ValueAnimator? = progress.breatheAnimator
        animator?.cancel()
        progress.breatheAnimator = null
    }

    override fun getDialogWindowFlags(): Int {
        // The result is the screen width minus 74 dp in pixels; at density 3 on a 1080 px screen
        // that is 1080 - 222 = 858.
        return ScreenMetrics.getScreenWidth() -
            DensityUtil.dp2px(AppComponentHolder.baseAppComponent.context(), 74)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
