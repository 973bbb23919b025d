/*
 * Declares a memberless Defaults type and a shared instance, DEFAULTS, whose class adds nothing to
 * it.
 */
package app.config

interface Defaults {
    companion object Constants {
        @JvmField
        val DEFAULTS: Defaults = NoOpDefaults()

        class NoOpDefaults : Defaults
    }
}
