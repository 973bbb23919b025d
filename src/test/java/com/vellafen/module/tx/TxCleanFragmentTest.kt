package com.vellafen.module.tx

import android.content.Intent
import android.view.View
import app.container.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import strings.codec.StringDecoder

@RunWith(RobolectricTestRunner::class)
class TxCleanFragmentTest {

    @Test
    fun theChatCleanRouteOpensThePageWhichRecommendsScenesWhenTheAppIsMissing() {
        val app = RuntimeEnvironment.getApplication()
        // the container page shows the routed page (its extra names the route path)
        val intent = Intent(app, ContainerActivity::class.java)
            .putExtra(StringDecoder.decode(byteArrayOf(), 42), "/mc/fragment/TX_CLEAN")
        val controller = Robolectric.buildActivity(ContainerActivity::class.java, intent)
        // with the chat app missing, the summary plays its scan animation, the one its UI config names (a placeholder)
        controller.setup()
        ShadowLooper.idleMainLooper()

        val page = controller.get().supportFragmentManager.fragments.filterIsInstance<TxCleanFragment>().single()
        // the media rows (pictures, videos, documents) are in the junk list
        assertEquals(3, page.cleanController.adapter.itemCount)
        // the page shows its recommendations instead of the junk list
        assertEquals(View.VISIBLE, page.mBinding.recommendLayout.visibility)
        assertEquals(View.GONE, page.mBinding.junkLayout.visibility)
    }
}
