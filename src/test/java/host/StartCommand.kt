package host

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the app under Robolectric from the manifest, or opens the route path or activity
 * class given in -Dapp.start, clicks the view id names given in -Dapp.clicks (comma-separated) in turn, and prints the
 * screen's view tree after each step, writing it as target/screen-N.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {
    @Test
    fun start() {
        val target = System.getProperty("app.start").orEmpty()
        var activity = if (target.isBlank()) AppHost.launch() else AppHost.open(target)
        show(activity, 0)
        System.getProperty("app.clicks").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .forEachIndexed { index, idName ->
                activity = AppHost.click(activity, idName)
                show(activity, index + 1)
            }
    }

    private fun show(activity: android.app.Activity, step: Int) {
        val file = File("target/screen-$step.png")
        AppHost.screenshot(activity, file)
        println("== screen $step: ${activity.javaClass.name} -> ${file.path}")
        print(AppHost.describe(activity.window.decorView))
        AppHost.dialogViews(activity).forEach { print("== dialog\n" + AppHost.describe(it)) }
    }
}
