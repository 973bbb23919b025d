package host

import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the app under Robolectric from the manifest, or opens the route path, fragment
 * or activity class given in -Dapp.start, or launches the scene given in -Dapp.scene, clicks the view id names given in
 * -Dapp.clicks (comma-separated) in turn, and prints the screen's view tree after each step, writing it as
 * target/screen-N.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {
    @Test
    fun start() {
        val target = System.getProperty("app.start").orEmpty()
        val scene = System.getProperty("app.scene").orEmpty().toIntOrNull()
        var step = 0
        try {
            var activity = when {
                scene != null -> AppHost.scene(scene)
                target.isBlank() -> AppHost.launch()
                else -> AppHost.open(target)
            }
            show(activity, step)
            System.getProperty("app.clicks").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
                .forEach { idName ->
                    activity = AppHost.click(activity, idName)
                    show(activity, ++step)
                }
        } catch (crash: Throwable) {
            // the screen as the crash left it
            println("== the app crashed")
            crash.printStackTrace(System.out)
            AppHost.current?.let { show(it, step) }
        }
    }

    private fun show(activity: android.app.Activity, step: Int) {
        // the page's loads on background threads (the server stand-in's answers) come in real time: 3 s of it
        repeat(30) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val file = File("target/screen-$step.png")
        AppHost.screenshot(activity, file)
        println("== screen $step: ${activity.javaClass.name} -> ${file.path}")
        print(AppHost.describe(activity.window.decorView))
        AppHost.dialogViews(activity).forEach { print("== dialog\n" + AppHost.describe(it)) }
    }
}
