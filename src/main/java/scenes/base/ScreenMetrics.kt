package scenes.base

import android.content.res.Resources

/** The scene pages' list spacing. */
object ScreenMetrics {
    private const val ITEM_SPACING_DP = 8

    /** The space between the items of a list (8dp), in pixels. */
    @JvmStatic
    fun itemSpacing(): Int = (ITEM_SPACING_DP * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
