package com.mc.cpyr.module_phrase.ui

import ad.dialog.AwardDialogFragment
import ad.dialog.PhraseWrongTipsDialog
import android.view.View
import app.container.ContainerActivity
import app.phrase.model.impl.PhraseProgressStore
import app.phrase.ui.title
import com.mc.cpyr.lib_common.dialog.GameAwardType
import host.AppHost
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PhraseFragmentTest {
    /** The kept progress outlives a test in this JVM (the key-value store keeps its first store): each test starts fresh. */
    @After
    fun clearKeptProgress() {
        PhraseProgressStore().clear()
        RxJavaPlugins.reset()
    }

    /** The phrase page in the app's container page (its route path is hidden), once its board has come (it is fetched on the io thread). */
    private fun openPage(): PhraseFragment {
        val host = AppHost.open(PhraseFragment::class.java.name) as ContainerActivity
        val fragment = host.supportFragmentManager.fragments.filterIsInstance<PhraseFragment>().single()
        repeat(50) {
            if (fragment.answerAdapter == null) {
                Thread.sleep(100)
                ShadowLooper.idleMainLooper()
            }
        }
        return fragment
    }

    /** Lays the choices out and clicks the one at [position]. */
    private fun choose(fragment: PhraseFragment, position: Int) {
        fragment.binding.answerRecycler.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST),
        )
        fragment.binding.answerRecycler.layout(0, 0, 1080, 1920)
        fragment.binding.answerRecycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun thePageShowsTwoCrossingPhrasesAndTheRightChoiceFillsTheGapAndCountsAHit() {
        val fragment = openPage()
        val layout = fragment.viewModel.phrases.value!!
        val board = fragment.phraseAdapter!!.items!!
        assertEquals(16, board.size)
        // the gap is where the two phrases cross; the answer is one of the four choices
        val gap = board.single { it.enabled }
        assertEquals(layout.title, gap.label)
        val choices = fragment.answerAdapter!!.items!!
        assertEquals(4, choices.size)
        val right = choices.indexOfFirst { it.tag == layout.title }

        // the looper is not run on after the click: the gold reward dialog it opens stops at its animation's hidden
        // asset name (as does the page's hint after 5 s)
        choose(fragment, right)

        assertEquals(layout.title, gap.note)
        assertTrue(choices[right].dirty)
        assertEquals(1, PhraseProgressStore().getRepository().hits)
        assertEquals(1, fragment.viewModel.selectedPhrases.value!!.quata.used)
    }

    @Test
    fun aWrongChoiceFillsTheGapCountsAMissLowersTheWrongAnswersLeftAndOpensTheTipsWithNoReward() {
        val fragment = openPage()
        val layout = fragment.viewModel.phrases.value!!
        val gap = fragment.phraseAdapter!!.items!!.single { it.enabled }
        val choices = fragment.answerAdapter!!.items!!
        val quota = fragment.viewModel.selectedPhrases.value!!.quata
        val misses = quota.misses
        assertEquals(5 - misses, fragment.remainingCount)
        val wrong = choices.indexOfFirst { it.tag != layout.title }

        choose(fragment, wrong)
        ShadowLooper.idleMainLooper()

        assertEquals(choices[wrong].tag, gap.note)
        assertFalse(fragment.viewModel.isEnabled)
        assertEquals(misses + 1, quota.misses)
        assertEquals(misses + 1, PhraseProgressStore().getRepository().misses)
        // the count observer shows one wrong answer fewer left, and the wrong-answer tips open, no gold reward dialog
        assertEquals(4 - misses, fragment.remainingCount)
        val dialogs = fragment.requireActivity().supportFragmentManager.fragments
        assertTrue(dialogs.none { it is AwardDialogFragment })
        assertTrue(dialogs.any { it is PhraseWrongTipsDialog })
    }

    @Test
    fun eachRightChoiceDrawsItsAwardByWeightFromTheGamesAwards() {
        // a choice takes one click in half a second, on the test's clock
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val fragment = openPage()
        val layout = fragment.viewModel.phrases.value!!
        val right = fragment.answerAdapter!!.items!!.indexOfFirst { it.tag == layout.title }
        val reward = fragment.viewModel.lazyInitializer.value

        // the looper is not run on: the dialogs the awards open wait in the queue
        val drawn = List(50) {
            choose(fragment, right)
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            reward.awardType
        }

        // red packet, gift bag and gold, weighed 20, 40 and 40: in 50 draws each comes (all but surely)
        assertEquals(GameAwardType.values().toSet(), drawn.toSet())
    }
}
