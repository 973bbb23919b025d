/*
 * Opens CyleLorActivity on its video page (extra value 3), selects a six-byte file in the shared
 * SelectionTracker and presses save. It then polls until the copy appears under the gallery folder
 * with the same contents and the loading dialog has closed. The copy completes asynchronously, so
 * both waits sleep and advance the main looper by 100 ms per pass.
 */
package com.vellafen.module.cyleLor

import android.os.Looper
import app.cylelor.CyleLorActivity
import app.model.Track
import app.selection.tracker.SelectionTracker
import app.storage.files.FileUtils
import com.cleanup.module.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import strings.codec.StringDecoder
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoCleanFragmentTest {

    @Test
    fun theVideoPageSavesTheSelectedVideosToTheGallery() {
        val app = RuntimeEnvironment.getApplication()
        // Six bytes, matching the size given to the track and the length the copy is polled for.
        val video = File(app.cacheDir, "clip.mp4").apply { writeText("frames") }
        // page type 3: videos
        val intent = android.content.Intent(app, CyleLorActivity::class.java)
            .putExtra(StringDecoder.decode(byteArrayOf(), 132), 3)
        val activity = Robolectric.buildActivity(CyleLorActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentById(R.id.container) as VideoCleanFragment
        assertEquals(2, page.mBinding.tabLayout.tabCount)

        SelectionTracker.getInstance().toggle(Track(artistName = "clip.mp4", size = 6, path = video.path))
        page.mBinding.saveButton.performClick()

        // the copy lands in the gallery folder (the separator before its name is a hidden string)
        val copy = File(FileUtils.getDcimPath() + StringDecoder.decode(byteArrayOf(), 3) + "clip.mp4")
        // The copy wait stops once the file reaches 6 bytes or after 10 s. The dialog wait then
        // gets 10 s more beyond that deadline, up to 20 s from here.
        val until = System.currentTimeMillis() + 10_000
        while (copy.length() < 6 && System.currentTimeMillis() < until) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals("frames", copy.readText())
        // the loading dialog shows while its steps run and is hidden when they end
        val loading = ShadowDialog.getLatestDialog()
        while (loading.isShowing && System.currentTimeMillis() < until + 10_000) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertFalse(loading.isShowing)
    }
}
