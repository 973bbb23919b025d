package app.base.core.util.env

/** Build checks: whether this is a debug build (the SDKs' debug switches follow it). */
object Checks {
    @JvmField
    var debug: Boolean = false
}
