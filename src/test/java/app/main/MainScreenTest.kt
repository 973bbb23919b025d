package app.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.anim.fly.SourceSettings
import app.sdk.core.startup.consent.ConsentHandler
import app.sync.cache.TypeCache
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.openlib.ui.SimpleStartupActivity
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import strings.codec.StringDecoder

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun theSplashOpensTheMainScreenWithItsTabs() {
        ConsentHandler.instance.onAgreed()
        val splash = Robolectric.buildActivity(SimpleStartupActivity::class.java).setup().get()
        val main = AppHost.follow(splash)

        // the splash hands over to /app/main, which sets up its tab bar and pager
        assertTrue(main is MainActivity)
        main as MainActivity
        assertEquals(23, TypeCache.instance.itemsByType.size)
        assertSame(main, main.getTabsManager().tabHost)
        // the tab config is a hidden string: with no config the tabs manager shows no tab, as its refresh says
        assertEquals(null, main.getTabItems())
        assertEquals(0, main.getTabLayout().tabCount)
    }

    @Test
    fun aDeepLinkPicksItsGameAndANavigationBroadcastBringsTheMainScreenBack() {
        ConsentHandler.instance.onAgreed()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val broadcasts = LocalBroadcastManager.getInstance(main)
        val sent = mutableListOf<String?>()
        // the phrase game's broadcast, which its link sends
        val phraseAction = StringDecoder.decode(byteArrayOf(), 255)
        broadcasts.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                sent += intent?.action
            }
        }, IntentFilter(phraseAction))

        // the link names its game by a hidden word, here its placeholder
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://open/" + StringDecoder.decode(byteArrayOf(), 226))))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Model.PHRASE, SourceSettings.model)
        assertEquals(listOf(phraseAction), sent)

        // a navigation broadcast that the page takes, sent while it is in the background, starts the page again
        shadowOf(main).clearNextStartedActivities()
        controller.pause()
        broadcasts.sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 46)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }
}
