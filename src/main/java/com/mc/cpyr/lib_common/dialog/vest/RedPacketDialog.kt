/*
 * A routed dialog that shows a red packet reward over a transparent background. onActivityCreated
 * reads amount, money and threshold from the arguments, then builds the title, animates the money
 * text, fills the threshold and action texts, wires the close and cancel listeners and passes
 * money and threshold to the progress layout. onStop later cancels that layout's progress
 * animator.
 */
package com.mc.cpyr.lib_common.dialog.vest

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import app.animation.state.FloatValueAnimator
import app.module.lib.common.databinding.ListViewHolder
import ad.dialog.BaseBindingDialog
import app.reward.dialog.listener.RedPacketCancelListener
import app.reward.dialog.listener.RedPacketCloseListener
import app.reward.dialog.listener.RedPacketLiveDataCallback
import app.reward.anim.ViewAnimator
import app.module.lib.common.util.format.money.MoneyFormatter
import app.di.AppComponentHolder
import app.base.core.di.component.holder.ScreenMetrics
import strings.codec.StringDecoder as ByteStringBuilder
import strings.codec.StringDecoder as StringCipher
import strings.codec.StringDecoder
import tools.ui.display.unit.DensityUtils

@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog : BaseBindingDialog<ListViewHolder>() {

    companion object {
        const val INITIAL_VALUE = 0

        init {
            StringDecoder.decode(byteArrayOf(), 249)
            StringDecoder.decode(byteArrayOf(), 198)
            StringCipher.decode(byteArrayOf(), 145)
            StringDecoder.decode(byteArrayOf(), 135)
        }
    }

    /**
     * These zero defaults remain when arguments are null or a key is missing, since Bundle getters
     * return 0 for absent keys; an amount of 0 then selects the plain title.
     */
    @JvmField
    var amount = 0f
    @JvmField
    var money = 0f
    @JvmField
    var threshold = 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListViewHolder {
        return ListViewHolder.inflate(inflater, container, false)
    }

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            amount = it.getFloat(StringCipher.decode(byteArrayOf(), 20))
            money = it.getFloat(StringDecoder.decode(byteArrayOf(), 158))
            threshold = it.getInt(StringDecoder.decode(byteArrayOf(), 202))
        }
        // The float comparison is exact, so only an amount of exactly 0f takes the fixed title.
        if (amount == 0f) {
            binding.titleText.text = StringDecoder.decode(byteArrayOf(), 192)
        } else {
            // This local shadows the field and holds the formatted text, which is then searched
            // for in the joined string.
            val amount = MoneyFormatter.getInstance().format(amount)
            val out = ByteStringBuilder.joinDecoded(byteArrayOf(), 197, StringBuilder(), amount)
            // lastIndexOf finds the last occurrence. For example, a 10-character text ending in
            // the 4-character amount gives start 6 and end 10. If the amount is absent, start is
            // -1 and no span is set.
            val start: Int = out.lastIndexOf(amount)
            val end: Int = start + amount.length
            val builder: SpannableString = SpannableString(out)
            val color = Color.parseColor(StringCipher.decode(byteArrayOf(), 5))
            if (color != Color.TRANSPARENT) {
                if (start >= 0) {
                    // The true flag makes 15 a dip size, so the highlighted amount scales with
                    // screen density.
                    builder.setSpan(AbsoluteSizeSpan(15, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.setSpan(BackgroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            binding.titleText.text = builder
        }
        // The animator is bound to viewLifecycleOwner and receives moneyText, 1000L, 66.01f and
        // money; its callback holds a reference to this dialog.
        FloatValueAnimator(viewLifecycleOwner, RedPacketLiveDataCallback(this)).animate(
            binding.moneyText,
            1000L,
            66.01f,
            money
        )
        binding.thresholdText.text = ByteStringBuilder.finishDecoded(
            byteArrayOf(),
            57,
            StringBuilder().append('\u6ee1').append(threshold)
        )
        binding.actionButton.setText(StringCipher.decode(byteArrayOf(), 117))
        binding.actionButton.setOnClickListener(RedPacketCloseListener(this))
        binding.cancelView.setOnClickListener(RedPacketCancelListener(this))
        ViewAnimator.animateZoom(binding.actionButton, this)
        // The progress layout receives money as its current value and threshold as its maximum.
        binding.progressLayout.mMoney = money
        binding.progressLayout.mMax = threshold
    }

    /**
     * Cancels any running progress animation and clears the reference, so the layout keeps no
     * animator after the dialog stops.
     */
    override fun onStop() {
        super.onStop()
        val progressLayout = binding.progressLayout
        val animator: ValueAnimator? = progressLayout.progressAnimator
        animator?.cancel()
        progressLayout.progressAnimator = null
    }

    // Screen height minus a 74dp margin
    override fun getDialogWindowFlags(): Int {
        // The dp conversion uses the application from the shared app component rather than the
        // dialog's own context.
        return ScreenMetrics.getScreenHeight() -
            DensityUtils.dpToPx(AppComponentHolder.baseAppComponent.application(), 74)
    }
}
