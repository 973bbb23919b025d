package host

import ads.splash.loader.ScreenController
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.container.ContainerActivity
import androidx.lifecycle.ViewModelProvider
import app.home.header.SceneViewModel
import app.home.header.ViewModelFactory
import app.sdk.core.startup.consent.ConsentHandler
import app.ui.fragment.host.RouteRegistry
import strings.codec.StringDecoder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs

/** The host's part of starting the app under Robolectric: launch, follow started activities, show and click. */
object AppHost {
    init {
        server.LocalServer.start()
        // a crash on the main thread is printed as the platform logs it, and the main looper goes on, so that the
        // screen that the crash left can be shown (the junk scans stop at the rule database's hidden SQL, a crash)
        Looper.getMainLooper().thread.setUncaughtExceptionHandler { thread, e ->
            System.err.println("FATAL EXCEPTION: ${thread.name}")
            e.printStackTrace()
        }
    }

    /** Launches the manifest's launcher activity and follows the activities it starts. */
    fun launch(): Activity {
        device()
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        return follow(start(intent))
    }

    /**
     * Opens a route path (a fragment is shown in the app's container page, as the app shows routed fragments), a
     * fragment class (shown in the container page under a route path of the host's) or an activity class, as a
     * returning user finds the app.
     */
    fun open(target: String): Activity {
        agreeAndFetchConfig()
        return page(target)
    }

    private fun page(target: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        if (!target.startsWith("/")) {
            val type = Class.forName(target)
            if (!Fragment::class.java.isAssignableFrom(type)) return follow(start(Intent(app, type)))
            val path = "/host/" + type.name
            ARouter.getInstance().addRouteGroup { atlas ->
                atlas[path] = RouteMeta.build(RouteType.FRAGMENT, type, path, "host", null, -1, Int.MIN_VALUE)
            }
            return page(path)
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        if (ARouter.getInstance().build(target).navigation(host) is Fragment) {
            // the container's extra that names the page's route path
            return follow(start(Intent(app, ContainerActivity::class.java).putExtra(StringDecoder.decode(byteArrayOf(), 42), target)))
        }
        return follow(host)
    }

    /**
     * Launches scene [type] as the app does for a returning user: the home header's view model (as the header gets it,
     * over its activity) registers the scene cards, and the header opens the scene (ScenesManager.startScene); then
     * follows the activities that it starts.
     */
    fun scene(type: Int): Activity {
        agreeAndFetchConfig()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ViewModelProvider(host, ViewModelFactory()).get(SceneViewModel::class.java)
        check(ScenesManager.getInstance().startScene(host, type)) { "no scene $type" }
        return follow(host)
    }

    /** The newest started activity (the one to show when the app crashed on its way). */
    var current: Activity? = null

    /** The pages (fragments) that the started activities showed, in the order they came to the front. */
    val pages = mutableListOf<Fragment>()

    fun start(intent: Intent): Activity {
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        current = controller.get()
        (current as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                pages.add(f)
            }
        }, false)
        controller.setup()
        idle()
        return controller.get()
    }

    /**
     * Lets queued work and delays run out (the splash waits up to 10 s: its SDK preparation's network timeout), then
     * goes to the newest started activity.
     */
    fun follow(from: Activity): Activity {
        var current = from
        repeat(10) {
            idle()
            val next = shadowOf(current).nextStartedActivity ?: return current
            if (next.component == null) return current
            current = start(next)
        }
        return current
    }

    /**
     * The device as a phone is: its external storage (Robolectric's has no blocks), 40 % of it free, which the phone
     * speed card reads; and online over Wi-Fi with a validated internet connection, on which WorkManager runs the
     * workers that need a connection (Robolectric's default network has neither capability).
     */
    private fun device() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 400, 400)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    /**
     * The user agrees to the privacy policy, as at a first start (the app proxy starts and queues its workers); returns
     * once the config worker's fetch of the config has run and the config's observer has posted the news pages' key.
     */
    fun agreeAndFetchConfig() {
        device()
        ConsentHandler.instance.onAgreed()
        val deadline = System.currentTimeMillis() + 10_000
        while (RouteRegistry.getInstance().getCurrent() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** The user agrees, and the ad SDK's start loads the ad config from the server stand-in, with the positions of the app's placements. */
    fun agreeAndFetchAdPositions() {
        ConsentHandler.instance.onAgreed()
        val deadline = System.currentTimeMillis() + 10_000
        while (ScreenController.instance.hostStack.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
    }

    /** Clicks the view with that id name, then follows what the click started. */
    fun click(activity: Activity, idName: String): Activity {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        val view = activity.window.decorView.findViewById<View>(id)
            ?: dialogViews(activity).firstNotNullOfOrNull { it.findViewById<View>(id) }
            ?: throw IllegalArgumentException("no view with id $idName on ${activity.javaClass.name}")
        view.performClick()
        return follow(activity)
    }

    /** The views of the dialogs that the activity's fragment manager shows (the consent dialog, say). */
    fun dialogViews(activity: Activity): List<View> =
        (activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView }

    /** The view tree: class, id name, text and visibility of each view. */
    fun describe(view: View, depth: Int = 0, out: StringBuilder = StringBuilder()): String {
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()
        val visibility = when (view.visibility) { View.VISIBLE -> "visible"; View.INVISIBLE -> "invisible"; else -> "gone" }
        out.append("  ".repeat(depth)).append(view.javaClass.name)
        if (id != null) out.append(" #").append(id)
        if (!text.isNullOrEmpty()) out.append(" \"").append(text).append('"')
        out.append(' ').append(visibility).append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1, out)
        return out.toString()
    }

    /** Writes the screen as a PNG. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val width = if (root.width > 0) root.width else 1080
        val height = if (root.height > 0) root.height else 1920
        if (root.width == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, width, height)
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
