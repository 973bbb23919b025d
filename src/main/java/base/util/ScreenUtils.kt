/*
 * Screen width and height in pixels, read from the system resources' display metrics.
 */
package base.util

import android.content.res.Resources

object ScreenUtils {
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
