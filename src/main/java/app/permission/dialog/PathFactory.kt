package app.permission.dialog

import android.graphics.Path

/**
 * Creates a new [Path] on each call.
 */
object PathFactory : Function0<Path> {

    override fun invoke(): Path = Path()
}
