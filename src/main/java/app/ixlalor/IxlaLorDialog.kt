/*
 * Runs a stepped guide dialog, driven by an observable step counter. Each assignment to
 * currentStep reports an event and switches between the intro and detail view groups. Steps 0 and
 * 1 also set the hint text and restart the looping animation, and any other value dismisses the
 * dialog. onCreateView must assign binding before it loads the stored step into currentStep,
 * because the observer reads binding. The primary and next buttons advance the step, and the
 * navigate button closes the dialog.
 */
package app.ixlalor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import base.dialog.BaseDialogFragment
import app.base.common.ui.widget.drawable.shape.GuideBackgroundDrawable
import app.base.common.ui.widget.metrics.ScreenMetrics
import app.bootstrap.ListenerDispatcher as ActionReporter
import app.storage.LocalStore
import app.gallery.preview.databinding.IxlaLorDialogBinding as IxlaLorBinding
import app.ui.spans.ColorSpanHelper
import strings.codec.StringDecoder as StringCipher
import kotlin.properties.Delegates
import strings.codec.StringDecoder

class IxlaLorDialog : BaseDialogFragment() {

    /**
     * Assigned only in onCreateView. Reading it earlier throws, so no step may be set before
     * inflation.
     */
    lateinit var binding: IxlaLorBinding

    /**
     * 当前引导步骤，变化时刷新界面
     */
    var currentStep: Int by Delegates.observable(
        -1 // 默认值
    ) { _, _, _ ->
        when (currentStep) {
            // By the time this runs, currentStep already holds the new value, so
            // updateSourceAnimation picks the asset for step 0.
            0 -> {
                ActionReporter.onEvent(StringDecoder.decode(byteArrayOf(), 148))
                binding.detailGroup.visibility = View.GONE
                binding.introGroup.visibility = View.VISIBLE
                binding.hintText.text = StringDecoder.decode(byteArrayOf(), 137)
                updateSourceAnimation()
            }

            1 -> {
                ActionReporter.onEvent(StringCipher.decode(byteArrayOf(), 174))
                binding.detailGroup.visibility = View.GONE
                binding.introGroup.visibility = View.VISIBLE
                binding.hintText.text = StringCipher.decode(byteArrayOf(), 84)
                updateSourceAnimation()
            }

            // Starting from 0, two clicks reach this branch. A third click makes the step 3, which
            // falls to else and dismisses.
            2 -> {
                ActionReporter.onEvent(StringCipher.decode(byteArrayOf(), 105))
                binding.detailGroup.visibility = View.VISIBLE
                binding.introGroup.visibility = View.GONE
            }

            else -> dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = IxlaLorBinding.inflate(inflater, container, false)
        // Delegates.observable runs its handler on every set, even when the value is unchanged. A
        // stored value outside 0..2 (including -1) therefore dismisses the dialog at once.
        currentStep = LocalStore.getInstance().ixlaLorStep

        binding.primaryButton.setOnClickListener(this::goToNextPage)
        binding.navigateButton.setOnClickListener(this::closeGuide)
        binding.nextButton.setOnClickListener(this::goToNextPage)

        // Joins four decoded fragments, each tinted with its own parsed color. Color.parseColor
        // throws IllegalArgumentException for an unrecognised color string.
        binding.descriptionText.text = SpannableStringBuilder().apply {
            ColorSpanHelper().run {
                append(colorText(StringDecoder.decode(byteArrayOf(), 106), Color.parseColor(StringCipher.decode(byteArrayOf(), 108))))
                append(colorText(StringDecoder.decode(byteArrayOf(), 118), Color.parseColor(StringDecoder.decode(byteArrayOf(), 6))))
                append(colorText(StringCipher.decode(byteArrayOf(), 162), Color.parseColor(StringDecoder.decode(byteArrayOf(), 31))))
                append(colorText(StringCipher.decode(byteArrayOf(), 150), Color.parseColor(StringCipher.decode(byteArrayOf(), 173))))
            }
        }

        return binding
    }

    override fun getBackgroundDrawable(): Drawable {
        return GuideBackgroundDrawable(context, 0)
    }

    override fun getDialogStyle(): Int {
        return ScreenMetrics.dialogStyle()
    }

    override fun getDialogTheme(): Int {
        return ScreenMetrics.dialogTheme()
    }

    /**
     * Cancelling first stops the previous run before a new asset is loaded. With INFINITE repeats
     * the listener fires only on cancel, and removeAllAnimatorListeners clears every listener on
     * the view, not just this one.
     */
    fun updateSourceAnimation() {
        binding.lottieView.apply {
            if (isAnimating) {
                cancelAnimation()
            }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    removeAllAnimatorListeners()
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    removeAllAnimatorListeners()
                }
            })
            // 播放动画
            if (currentStep == 0) {
                setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), 91))
                setAnimation(StringDecoder.decode(byteArrayOf(), 31))
            } else {
                setImageAssetsFolder(StringCipher.decode(byteArrayOf(), 23))
                setAnimation(StringCipher.decode(byteArrayOf(), 12))
            }
            playAnimation()
        }
    }

    private fun closeGuide(view: View) {
        dismiss()
    }

    private fun goToNextPage(view: View) {
        // The increment goes through the delegate, so the observer updates the view. Progress is
        // not written back to LocalStore here.
        currentStep++
    }

    companion object
}
