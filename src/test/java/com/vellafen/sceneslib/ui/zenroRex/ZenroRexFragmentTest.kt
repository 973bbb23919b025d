package com.vellafen.sceneslib.ui.zenroRex

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.model.Tile
import app.model.Track
import com.app.scenes.databinding.CleanupFragmentJunkDetailBinding
import com.lib.core.util.cache.memory.ByteStringBuilderHolder
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import strings.codec.StringDecoder

@RunWith(RobolectricTestRunner::class)
class ZenroRexFragmentTest {

    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun theJunkDetailRouteGroupsTheScannedFilesByTypeAndHandsTheCheckedOnesOn() {
        // the scanned apps' tiles, handed over in memory under the page's key; a track's title is its app's label
        val a1 = Track(title = "a", number = 1, size = 2048, path = "/a/1")
        val a2 = Track(title = "a", number = 2, size = 1024, path = "/a/2")
        val b1 = Track(title = "b", number = 1, size = 4096, path = "/b/1")
        ByteStringBuilderHolder.holder.put(StringDecoder.decode(byteArrayOf(), 163),
            mutableListOf(Tile(label = "a", tracks = mutableListOf(a1, a2)), Tile(label = "b", tracks = mutableListOf(b1))))

        val activity = AppHost.open("/scene/fragment/junk_detail") as FragmentActivity
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ZenroRexFragment>().single()
        val binding = page.mBinding as CleanupFragmentJunkDetailBinding
        val model = ZenroRexFragment.requireModel(page)
        val list = laidOut(binding.recyclerView)

        // two type groups, folded, every app checked
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(7168L, model.totalSizeLiveData.value)

        // a click on the first group unfolds its two apps; a click on its check unchecks them
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(4, laidOut(list).adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(app.clean.junk.R.id.item_check_iv).performClick()
        assertEquals(1024L, model.totalSizeLiveData.value)

        // the clean button hands the checked files on and closes the page
        binding.cleanButton.performClick()
        assertEquals(listOf(a2), ByteStringBuilderHolder.holder.get(StringDecoder.decode(byteArrayOf(), 31)))
        assertTrue(activity.isFinishing)
    }
}
