/*
 * Shows ProgressEvent values on a GuideFragment's binding. For a positive percentage, it shows the
 * text as "N%" and moves the animation to a frame scaled into 1..58; zero or negative values
 * change nothing.
 */
package app.lock.popup

import android.view.View
import androidx.lifecycle.Observer
import app.ad.lifecycle.ProgressEvent
import app.lockscreen.databinding.GuideFragmentBinding

internal class ProgressObserver<T>(private val fragment: GuideFragment): Observer<Any?> {
    override fun onChanged(t: Any?) {
        val percent = (t as ProgressEvent).progress
        if(percent > 0) {
            val tv = (fragment.getBinding() as GuideFragmentBinding).progressText
            tv.setText("${percent}%")
            tv.setVisibility(View.VISIBLE)
            val animationView = (fragment.getBinding() as GuideFragmentBinding).progressAnimation

            // For 50, 50*58/100 = 29; for 1, integer division gives 0, so max raises it to frame
            // 1.
            animationView.setFrame(Math.max(percent*58/100, 1))
            animationView.setVisibility(View.VISIBLE)

        }
    }
}
