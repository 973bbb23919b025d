package app.cooling.card

import android.app.Application
import app.download.ui.NetworkTestFragment
import app.download.ui.NetworkTestViewModel
import app.scenes.ads.loading.ScenesViewModel
import app.network.progress.ProgressListener
import app.network.progress.ProgressResponseBody
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import m.ma.z.ScenesContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetworkTestSceneTest {
    @Test
    fun theNetworkCardOpensTheScenePageWithTheNetworkTest() {
        val app = RuntimeEnvironment.getApplication() as Application
        val card = LandingSceneFragment()
        ScenesManager.getInstance().register(card)

        assertTrue(ScenesManager.getInstance().startScene(app, 12))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ScenesContainerActivity::class.java.name, intent.component!!.className)

        // the scene page shows the card's landing: the network test page
        val controller = Robolectric.buildActivity(ScenesContainerActivity::class.java, intent)
        val stop = runCatching { controller.setup(); ShadowLooper.idleMainLooper() }.exceptionOrNull()
        val page = controller.get().supportFragmentManager.fragments.single()
        assertTrue("stopped by $stop", page is NetworkTestFragment)
        assertTrue(page.view != null)
    }

    @Test
    fun theSpeedTestDownloadsFromTheServerAndScoresTheSpeed() {
        val model = runSpeedTest()

        // no remote config names the download, so the step takes the server's file: the result is its bytes per
        // second, and the scoring step comes after it
        val result = model.scanResult.value
        assertNotNull(result)
        assertEquals(0, result!!.id)
        assertTrue(result.value!! > 0)
        assertNotNull(model.testScore.value)
    }

    @Test
    fun aSpeedTestDownloadThatFailsGivesAFailedResultAndTheTestGoesOnToItsScore() {
        // every connection goes through a proxy on a closed port, so the download fails
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), closedPort))
        val default = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI?) = listOf(proxy)
            override fun connectFailed(uri: URI?, address: SocketAddress?, e: IOException?) {}
        })
        val model = try { runSpeedTest() } finally { ProxySelector.setDefault(default) }

        // the failed download gives a failed result; the scoring step comes after it
        assertEquals(0, model.testScore.value)
        val result = model.scanResult.value
        assertNotNull(result)
        assertEquals(-1, result!!.id)
    }

    @Test
    fun theSpeedTestsProgressCountsOnlyTheBytesThatAreRead() {
        var readSoFar = 0L
        val listener = object : ProgressListener {
            override fun update(bytesRead: Long, contentLength: Long, done: Long) {
                readSoFar = contentLength
            }
            override fun onFinish(path: Boolean) {}
            override fun onFailed(e: Throwable?) {}
            override fun onClose() {}
        }
        val body = ProgressResponseBody(ByteArray(1 shl 20).toResponseBody(), listener)

        // the first byte reads one segment of the megabyte, not all of it
        body.source().readByte()
        assertTrue(readSoFar in 1 until (1 shl 20))
    }

    @Test
    fun theFinishedSpeedTestKeepsTheFormattedSpeedAndRatingOnTheScene() {
        val model = runSpeedTest()
        page.onScanFinish(false)

        // the scene shows the speed with its unit and the rating text, not the raw bytes per second and the score
        val scene = (page.mModel as ScenesViewModel).getSceneConfig()
        assertNotEquals(model.scanResult.value!!.value.toString(), scene.summary)
        assertNotEquals(model.testScore.value.toString(), scene.description.toString())
    }

    private lateinit var page: NetworkTestFragment

    /** Opens the network test's scene page and waits for the test's score. */
    private fun runSpeedTest(): NetworkTestViewModel {
        val app = RuntimeEnvironment.getApplication() as Application
        ScenesManager.getInstance().register(LandingSceneFragment())
        assertTrue(ScenesManager.getInstance().startScene(app, 12))
        val controller = Robolectric.buildActivity(ScenesContainerActivity::class.java, shadowOf(app).nextStartedActivity)
        runCatching { controller.setup(); ShadowLooper.idleMainLooper() }
        page = controller.get().supportFragmentManager.fragments.single() as NetworkTestFragment
        val model = page.networkViewModel
        val deadline = System.currentTimeMillis() + 15_000
        while (model.testScore.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        return model
    }
}
