/*
 * A floating reward badge that inflates its layout into itself and bobs up and down with an
 * endlessly repeating vertical animation. The animation starts during construction after a random
 * delay, is cancelled when the view leaves the window, and starts again on the next attach. Clicks
 * go to a SuspenseMoneyClickListener built with this view. The view also carries money,
 * positionTag and an optional MoneyClickListener. It exposes the background drawable to
 * FlyAnimUtil.
 */
package com.mc.cpyr.lib_common.widgets.suspense

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import kotlin.random.Random
import com.game.core.common.R
import app.anim.fly.FlyAnimUtil
import app.ui.suspense.SuspenseMoneyClickListener
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder as BuilderDecoder

class SuspenseMoneyView(context: Context) : ConstraintLayout(context, null, 0),
    FlyAnimUtil.HasDrawable {
    /**
     * 点击监听器
     */
    var listener: MoneyClickListener? = null

    /**
     * 奖励的金额
     */
    var money: String = ByteStringDecoder.decode(byteArrayOf(), 147)

    /**
     * 奖励的位置码
     */
    var positionTag: String = ""

    /**
     * 金币背景
     */
    private val moneyBg: AppCompatImageView

    /**
     * 倒计时奖励
     */
    private val countDownTv: AppCompatTextView

    /**
     * 上下变动的属性动画
     */
    var translationYAnim: ObjectAnimator? = null

    /**
     * 点击监听器接口
     */
    fun interface MoneyClickListener {
        fun onMoneyClick(
            view: View?,
            money: String,
            positionTag: String?,
            isCountDown: Boolean,
        )
    }

    /**
     * Returns the background image's current drawable, which is null when that image view has
     * none.
     */
    override fun getDrawable(): Drawable? {
        return moneyBg.drawable
    }

    /**
     * 设置倒计时字数
     */
    fun setCountDownGroup(countDownNum: Int) {
        // The text is the decoded prefix with the number appended, so countDownNum 5 gives the
        // prefix followed by "5"; the trailing empty string adds nothing.
        val text = ByteStringDecoder.decode(byteArrayOf(), 25) + countDownNum + ""
        val highlights = arrayOf<String?>(countDownNum.toString())
        val highlightColor = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 2))
        val spannable = SpannableString(text)
        // 高亮文字中第一次出现的倒计时数字
        if (highlightColor != 0) {
            for (highlight in highlights) {
                if (highlight != null) {
                    val start = text.indexOf(highlight)
                    if (start < 0) break
                    BuilderDecoder.setColorSpan(
                        highlightColor,
                        spannable,
                        start,
                        start + highlight.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        countDownTv.text = spannable
    }

    /**
     * Property initialisers and init blocks run in source order, so translationYAnim is first set
     * to null above and then replaced here; moving this block above that declaration would let the
     * null overwrite the animator.
     */
    init {
        // With a non-null root, inflate attaches the layout to this view and returns that root, so
        // the animator below moves the whole widget.
        val inflate =
            inflate(context, R.layout.libcommon_view_cornucopia_suspense_money, this)
        val moneyTv: AppCompatTextView = inflate.findViewById(R.id.viewMoneyTv)
        moneyBg = inflate.findViewById(R.id.viewMoneyBg)
        val countDownGroup: Group =
            inflate.findViewById(R.id.viewMoneyCountDownGroup)
        countDownTv = inflate.findViewById(R.id.viewMoneyCountDownTv)
        // The keyframes -8, 8, -8 end each 1500 ms cycle where it began, so RESTART repeats
        // without a jump.
        translationYAnim = ObjectAnimator.ofFloat(
            inflate, ByteStringDecoder.decode(byteArrayOf(), 189),
            -8f, 8f, -8f
        )
        translationYAnim?.setDuration(1500)
        translationYAnim?.setRepeatCount(ValueAnimator.INFINITE)
        translationYAnim?.setRepeatMode(ValueAnimator.RESTART)
        translationYAnim?.setInterpolator(AccelerateDecelerateInterpolator())
        // A random delay of 0 to 1000 ms, with both ends included, staggers several badges.
        translationYAnim?.startDelay = (0L..1000L).random(Random.Default)
        translationYAnim?.start()
        // 点击事件
        setOnClickListener(SuspenseMoneyClickListener(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // isStarted is already true after the start in init, even while the delay runs, so the
        // first attach does not restart it; after the cancel on detach it is false and the
        // animation runs again, delay included.
        translationYAnim?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        translationYAnim?.cancel()
        super.onDetachedFromWindow()
    }
}
