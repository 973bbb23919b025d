/*
 * On each animation frame, stores the Int progress in the layout and moves the value label so that
 * it stays centred over the end of the progress, which spans two bars.
 */
package app.ui.cash

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

class ProgressAnimatorListener(val layout: CashProgressLayout) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Int
        val intProgress = progress
        layout.mProgress.set(intProgress)
        val location = IntArray(2)
        layout.progressViews.apply {
            this.progressBar.getLocationInWindow(location)
            // the first bar covers the progress up to 30, the second bar the rest
            val progressBarStart = if (intProgress > 30) {
                // For example, progress 50 with a 200 px second bar whose max is 70 gives the full
                // first bar width plus 200 / 70 * 20 = 57 px.
                progressBar.width + (secondProgressBar.width.toFloat() / secondProgressBar.max * (intProgress - 30)).toInt()
            } else {
                (progressBar.width.toFloat() / progressBar.max * intProgress).toInt()
            }
            val start = location[0] + progressBarStart
            // Subtracting half the label width centres the label on that point.
            val marginStart = start - valueText.width / 2
            val layoutParams = valueText.layoutParams
            // Only ConstraintLayout params get the new margin.
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.marginStart = marginStart
                valueText.layoutParams = layoutParams
            }
        }
    }
}
