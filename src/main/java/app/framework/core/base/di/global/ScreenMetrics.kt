/*
 * Reads the display size in pixels from the system resources rather than an activity's, so the
 * values need no Context.
 */
package app.framework.core.base.di.global

import android.content.res.Resources

/** The screen's size in pixels. */
object ScreenMetrics {
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun screenWidth(): Int = getScreenWidth()
}
