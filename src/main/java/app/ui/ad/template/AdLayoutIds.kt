/*
 * Exposes a fixed three-element int array as a plain static field for Java callers.
 */
package app.ui.ad.template

object AdLayoutIds {
    @JvmField
    val ids = intArrayOf(1, 2, 3)
}
