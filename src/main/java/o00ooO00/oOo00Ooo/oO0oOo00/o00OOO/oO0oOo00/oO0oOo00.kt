package o00ooO00.oOo00Ooo.oO0oOo00.o00OOO.oO0oOo00

import android.view.LayoutInflater
import android.view.View

/**
 * A piece the guide overlay (com.mc.cpyr.guide) shows beside its highlighted view, under its shrunk name:
 * its view, its anchor side and fit, and its offsets, as the guide pieces implement it.
 */
interface oO0oOo00 {
    /** The x offset (dp). */
    fun ooo0OoO(): Int

    /** The side of the highlighted view the piece is anchored to. */
    fun oO0oOo00(): Int

    /** How the piece is fitted along that side. */
    fun o00ooO00(): Int

    /** The y offset (dp). */
    fun o00OOO(): Int

    /** The piece's view. */
    fun ooO0oo(inflater: LayoutInflater): View
}
