package com.mc.cpyr.module_phrase.ui

import android.view.View
import app.container.ContainerActivity
import app.crash.report.FragmentNavigator
import app.phrase.model.impl.PhraseProgressStore
import app.phrase.ui.title
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PhraseFragmentTest {
    /** The app's container page showing the phrase page (its route path is hidden). */
    class PhraseHost : ContainerActivity() {
        override fun showContainerFragment() {
            FragmentNavigator.showFragment(supportFragmentManager, PhraseFragment(), getContainerId(), "")
        }
    }

    @Test
    fun thePageShowsTwoCrossingPhrasesAndTheRightChoiceFillsTheGapAndCountsAHit() {
        val host = Robolectric.buildActivity(PhraseHost::class.java).setup().get()
        val fragment = host.supportFragmentManager.fragments.filterIsInstance<PhraseFragment>().single()
        // the board is fetched on the io thread
        repeat(50) {
            if (fragment.answerAdapter == null) {
                Thread.sleep(100)
                ShadowLooper.idleMainLooper()
            }
        }
        val layout = fragment.viewModel.phrases.value!!
        val board = fragment.phraseAdapter!!.items!!
        assertEquals(16, board.size)
        // the gap is where the two phrases cross; the answer is one of the four choices
        val gap = board.single { it.enabled }
        assertEquals(layout.title, gap.label)
        val choices = fragment.answerAdapter!!.items!!
        assertEquals(4, choices.size)
        val right = choices.indexOfFirst { it.tag == layout.title }

        fragment.binding.answerRecycler.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST),
        )
        fragment.binding.answerRecycler.layout(0, 0, 1080, 1920)
        // the looper is not run on after the click: the gold reward dialog it opens stops at its animation's hidden
        // asset name (as does the page's hint after 5 s)
        fragment.binding.answerRecycler.findViewHolderForAdapterPosition(right)!!.itemView.performClick()

        assertEquals(layout.title, gap.note)
        assertTrue(choices[right].dirty)
        assertEquals(1, PhraseProgressStore().getRepository().hits)
        assertEquals(1, fragment.viewModel.selectedPhrases.value!!.quata.used)
    }
}
