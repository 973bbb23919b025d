package app.startup.tasks

import o00ooO00.o00OOO.ooo0OoO.oO0oOo00.o00OOO.oOoo0oO.ooo0OoO.o00OOO

/** The loggers of the start-up tasks. */
object StartupLog {
    private const val TAG = "Startup"

    fun createTag(): o00OOO = o00OOO(TAG)

    @JvmStatic
    fun createDefaultTag(): o00OOO = createTag()
}
