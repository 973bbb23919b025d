package host

import org.junit.runner.notification.RunListener

/**
 * The host's stand-in for the platform's default uncaught-exception handler (Android's runtime logs a crash, then ends
 * the process), which the app's crash handler hands a crash on to once it has written its crash log. Here it prints the
 * crash as the runtime logs it and ends only the crashed thread, so that the test JVM, which runs the tests, goes on.
 * Surefire starts it (the pom's listener) before any test, so it is the default that the app finds when it starts.
 */
class PlatformCrashHandler : RunListener() {
    /** Ends the crashed thread (the app's handler lets errors through), before the app's handler would end the JVM. */
    class ThreadEnded : Error()

    init {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("FATAL EXCEPTION: ${thread.name}")
            e.printStackTrace()
            throw ThreadEnded()
        }
    }
}
