/*
 * Builds its layout in code: a money label at the top, and below it a row of two horizontal bars
 * weighted 30 and 70. Setting the money or the maximum rewrites the label and restarts a
 * one-second animation from 0 to the new percent, whose updates go to ProgressAnimatorListener.
 * The first setting also starts an endless pulse of the label's scale. Detaching cancels the pulse
 * and attaching starts it again.
 */
package com.mc.cpyr.lib_common.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.cash.ProgressAnimatorListener
import java.util.Locale

/**
 * The cash progress: how much of [mMax] the money [mMoney] reaches, in percent over two bars (the first up to 30, the
 * second the rest), with the money above the bars' end. Setting either value animates the bars up to it.
 */
class CashProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    class ProgressViews(val progressBar: ProgressBar, val secondProgressBar: ProgressBar, val valueText: TextView)

    /** The percent shown: setting it fills the two bars. */
    inner class ProgressValue {
        private var value = 0

        fun get(): Int = value

        /**
         * Splits one percent over the two bars: 45 fills the first to 30 of 30 and the second to
         * 15 of 70; 20 fills 20 and 0.
         */
        fun set(progress: Int) {
            value = progress
            progressViews.progressBar.progress = progress.coerceAtMost(FIRST_BAR_MAX)
            progressViews.secondProgressBar.progress = (progress - FIRST_BAR_MAX).coerceAtLeast(0)
        }
    }

    val progressViews: ProgressViews
    val mProgress = ProgressValue()
    var progressAnimator: ValueAnimator? = null
    var breatheAnimator: ValueAnimator? = null

    /**
     * The JvmName keeps this property's setter from clashing on the JVM with setMMoney below,
     * which has the same signature.
     */
    @set:JvmName("assignMoney")
    var mMoney: Float = 0f
        set(value) {
            field = value
            refresh()
        }

    @set:JvmName("assignMax")
    var mMax: Int = 0
        set(value) {
            field = value
            refresh()
        }

    init {
        val valueText = TextView(context).apply { id = View.generateViewId() }
        val bars = LinearLayout(context).apply { id = View.generateViewId() }
        val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = FIRST_BAR_MAX }
        val secondProgressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            max = 100 - FIRST_BAR_MAX
        }
        bars.addView(progressBar, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, FIRST_BAR_MAX.toFloat()))
        bars.addView(secondProgressBar, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, (100 - FIRST_BAR_MAX).toFloat()))
        addView(valueText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            startToStart = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
        })
        addView(bars, LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT).apply {
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            topToBottom = valueText.id
        })
        progressViews = ProgressViews(progressBar, secondProgressBar, valueText)
    }

    fun setMMoney(money: Float) {
        mMoney = money
    }

    fun setMMax(max: Int) {
        mMax = max
    }

    private fun refresh() {
        // Two decimals in the default locale: 3.5 shows as 3.50, or with a comma as the decimal
        // mark in some locales.
        progressViews.valueText.text = String.format(Locale.getDefault(), "%.2f", mMoney)
        // Percent of the maximum, truncated and held to 0..100: money 7.5 with max 20 gives 37; a
        // max of zero or less gives 0.
        val target = if (mMax > 0) (mMoney / mMax * 100).toInt().coerceIn(0, 100) else 0
        // Cancels the previous run so that one animation drives the bars; each refresh restarts
        // from 0, not from the percent shown.
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofInt(0, target).apply {
            duration = 1000L
            addUpdateListener(ProgressAnimatorListener(this@CashProgressLayout))
            start()
        }
        // Made on the first refresh only and kept afterwards; it scales the label between 1 and
        // 1.1 every 800 ms.
        if (breatheAnimator == null) {
            breatheAnimator = ValueAnimator.ofFloat(1f, 1.1f).apply {
                duration = 800L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                addUpdateListener {
                    val scale = it.animatedValue as Float
                    progressViews.valueText.scaleX = scale
                    progressViews.valueText.scaleY = scale
                }
                start()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the pulse that detaching cancelled; before the first refresh there is none to
        // start.
        breatheAnimator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        breatheAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val FIRST_BAR_MAX = 30
    }
}
