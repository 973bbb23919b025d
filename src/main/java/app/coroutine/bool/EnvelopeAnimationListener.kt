package app.coroutine.bool

import android.view.animation.Animation
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import java.util.Objects

class EnvelopeAnimationListener(private val fragment: EnvelopeTestFragment) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        // only makes sure the view model is present
        Objects.requireNonNull(fragment.viewModel)
    }

    override fun onAnimationEnd(animation: Animation) {
        // only makes sure the view model is present
        Objects.requireNonNull(fragment.viewModel)
    }

    override fun onAnimationRepeat(animation: Animation) {
        // nothing here
    }
}
