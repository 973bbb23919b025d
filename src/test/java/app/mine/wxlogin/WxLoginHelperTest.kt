/*
 * Runs WxLoginHelper's login where WeChat is not available and checks what follows. A listener on
 * ListenerDispatcher collects the event names. The list must hold exactly the one failure event,
 * and no result may be kept.
 */
package app.mine.wxlogin

import androidx.fragment.app.FragmentActivity
import app.bootstrap.ListenerDispatcher
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import strings.codec.StringDecoder

@RunWith(RobolectricTestRunner::class)
class WxLoginHelperTest {
    /**
     * Undoes the io scheduler swap after each test so that later tests get RxJava's normal
     * schedulers.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun signInWithoutWeChatReportsTheFailureAndKeepsNoToken() {
        // Trampoline runs io work on the calling thread, so the login's background part finishes
        // before the checks.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val events = mutableListOf<String>()
        ListenerDispatcher.addListener(object : ListenerDispatcher.Logger {
            override fun onEvent(event: String, params: Map<String, String>) {
                events.add(event)
            }

            override fun onScreenView(screenName: String) {}
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        WxLoginHelper.instance.login(activity, false)
        ShadowLooper.idleMainLooper()

        // the failed sign-in's event (hidden name), and no token kept
        assertEquals(listOf(StringDecoder.decode(byteArrayOf(), 172)), events)
        assertNull(WxLoginHelper.instance.results.value)
    }
}
