package app.crash.report

import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrashReporterTest {

    /** Stops the crashed thread in the handler that was there before the app's, before the process would end. */
    private class HandedOn : Error()

    @Test
    fun anUncaughtExceptionIsWrittenToTheCrashLogAndHandedOn() {
        var handedOn: Throwable? = null
        CrashReporter.defaultHandler = Thread.UncaughtExceptionHandler { _, e -> handedOn = e; throw HandedOn() }
        val crash = IllegalStateException("crash-test")

        // the start installed the app's handler: a thread's uncaught exception goes to it
        Thread { throw crash }.apply { start(); join() }

        val logs = RuntimeEnvironment.getApplication().getExternalFilesDir("")!!.walk().filter { it.isFile }
        assertTrue(logs.any { it.readText().contains("crash-test") })
        assertSame(crash, handedOn)
    }
}
