/*
 * Scales the text of every TextView under a view by a factor from the injected font-size model.
 * attach records each TextView's pixel size once, applies the model's current factor, and adds an
 * attach-state listener that observes the model while the view is in a window and stops on detach.
 * Each new factor resizes the recorded views from their recorded sizes, then notifies the optional
 * ScaleListener.
 */
package app.ui.textscale2

import android.content.ContextWrapper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.base.common.data.settings.font.Injector
import java.lang.ref.WeakReference
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class TextScaler {
    val textSizes = mutableMapOf<View, Float>()
    var scale = 1.0f
    var skipDepth = 0
    var listener: ScaleListener? = null
    var attachListener: AttachListener? = null

    val scaleObserver = object : Observer<Float> {
        override fun onChanged(value: Float) {
            // New sizes are worked out from the recorded base, so scaling does not compound: a
            // 30px base becomes 45px at 1.5 and 40px at 4/3. An unchanged factor, including the
            // starting 1.0, does nothing.
            if (scale != value) {
                scale = value
                textSizes.forEach { (tv, baseSize) ->
                    if (tv is TextView) {
                        val newSize = baseSize * scale
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize)
                        listener?.onTextSizeApplied(tv, newSize)
                    }
                }
                listener?.onScaleApplied()
            }
        }
    }

    interface ScaleListener {
        fun onScaleApplied()
        fun onTextSizeApplied(textView: TextView, size: Float)
    }

    fun collectTextViews(view: View, skip: Boolean = false) {
        // Only the top call counts, because recursive calls pass true, so skipDepth lets attach
        // tell that views were already collected and later attaches keep the first set.
        if (!skip) skipDepth++
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                collectTextViews(view.getChildAt(i), true)
            }
        } else if (view is TextView) {
            val (baseSize, _) = view.textSize to view.id
            textSizes[view] = baseSize
        }
    }

    fun attach(target: View) {
        if (skipDepth <= 0) collectTextViews(target)
        val currentScale = Injector.getInstance().getFontSizeModel().getValue() ?: 1.0f
        scaleObserver.onChanged(currentScale)
        // A new listener is made only for a target other than the one already tracked, and a
        // target already in a window gets the attach callback at once because it would not fire by
        // itself.
        if (attachListener?.viewRef?.get() != target) {
            val dummy = AttachListener(target)
            attachListener = dummy
            target.addOnAttachStateChangeListener(dummy)
            if (target.isAttachedToWindow) {
                dummy.onViewAttachedToWindow(target)
            }
        }
    }

    inner class AttachListener(view: View) : View.OnAttachStateChangeListener {
        val viewRef = WeakReference(view)

        override fun onViewAttachedToWindow(v: View) {
            // Observe with the hosting activity's lifecycle when there is one, else forever
            val act = (v.context as? FragmentActivity
                ?: (v.context as? ContextWrapper)?.baseContext as? FragmentActivity) as LifecycleOwner?
            act?.let {
                Injector.getInstance().getFontSizeModel()
                    .observe(it, scaleObserver)
            } ?: run {
                Injector.getInstance().getFontSizeModel()
                    .observeForever(scaleObserver)
            }
        }

        /**
         * Removing the observer here covers both the lifecycle-bound and the forever registration.
         */
        override fun onViewDetachedFromWindow(v: View) {
            Injector.getInstance().getFontSizeModel()
                .removeObserver(scaleObserver)
        }
    }
}
