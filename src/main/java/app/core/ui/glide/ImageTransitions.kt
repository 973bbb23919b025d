package app.core.ui.glide

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/** The transitions the app's image loads fade in with. */
object ImageTransitions {
    val DEFAULT: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder().build()
}
