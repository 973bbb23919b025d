package com.mc.cpyr.module_lottery.mvvm

import android.content.Intent
import android.widget.TextView
import app.award.ui.presenter.ScoreHolder
import app.container.ContainerActivity
import app.presenter.Presenter
import app.ui.base2.ErrorState
import com.mc.cpyr.module_lottery.mvvm.view.adapter.PrizeAdapter
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import host.AppHost
import strings.codec.StringDecoder
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LotteryFragmentTest {
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /** The dial page as the container page shows the route path its extra names, once the day's info has come. */
    private fun openDial(): LotteryFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(StringDecoder.decode(byteArrayOf(), 42), "/lottery/dial")
        val host = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val fragment = host.supportFragmentManager.fragments.filterIsInstance<LotteryFragment>().single()
        // the day's info comes from the config load on the io thread
        repeat(50) {
            if (fragment.binding.lotteryPanel.recyclerView.adapter == null) {
                Thread.sleep(100)
                ShadowLooper.idleMainLooper()
            }
        }
        return fragment
    }

    @Test
    fun theDialRouteShowsTheDaysStagesAndADrawUsesOneOfTheDrawsLeft() {
        val fragment = openDial()
        val stages = fragment.binding.lotteryPanel.recyclerView.adapter as PrizeAdapter
        assertEquals(3, stages.data.size)
        val presenter = fragment.binding.viewModel as Presenter
        val left = presenter.residueLiveData.value!!

        // the draw happens on the click; the looper is not run on, as the dial's spin then opens the prize's dialog
        // (the gift dialog stops at its hidden string)
        fragment.binding.lotteryPanel.autoButton.performClick()

        assertEquals(left - 1, presenter.residueLiveData.value)
        assertEquals((left - 1).toString(), (fragment.binding.lotteryPanel.residueView.getChildAt(0) as TextView).text)
        assertNotNull(presenter.resultLiveData.value)
        assertEquals(1, stages.data[0].progress)
    }

    @Test
    fun withNoDrawsLeftTheDrawIsRefusedWithAToastAndNothingIsDrawn() {
        val fragment = openDial()
        val stages = fragment.binding.lotteryPanel.recyclerView.adapter as PrizeAdapter
        val presenter = fragment.binding.viewModel as Presenter
        val progress = stages.data[0].progress
        // the day's draws are used up
        presenter.residueLiveData.value = 0

        fragment.binding.lotteryPanel.autoButton.performClick()

        assertEquals(0, presenter.residueLiveData.value)
        assertEquals("0", (fragment.binding.lotteryPanel.residueView.getChildAt(0) as TextView).text)
        assertNull(presenter.resultLiveData.value)
        assertEquals(progress, stages.data[0].progress)
        // the refusal's message is toasted by the page
        val refusal = presenter.eventLiveData.value as ErrorState
        assertEquals(refusal.message, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sevenDrawsBringTheFirstStageToItsGoalAndMoveTheSecondStageOn() {
        // the draw button takes one click a second, on the test's clock
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val fragment = openDial()
        val stages = (fragment.binding.lotteryPanel.recyclerView.adapter as PrizeAdapter).data

        repeat(7) {
            fragment.binding.lotteryPanel.autoButton.performClick()
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
        }

        // draws 1 to 5 go to the first stage (goal 5), draws 6 and 7 to the second (goal 10)
        assertEquals(listOf(5, 2, 0), stages.map { it.progress })
        assertTrue(stages[0].finished)
        assertFalse(stages[1].finished)
    }

    @Test
    fun aGoldAwardsRewardedAdDoublesTheAwardAndTheWalletShowsTheNewBalance() {
        // as a returning user: the app proxy is on, so the rewarded ad pays
        val activity = AppHost.open("/lottery/dial")
        val fragment = (activity as ContainerActivity).supportFragmentManager.fragments
            .filterIsInstance<LotteryFragment>().single()
        val before = ScoreHolder.getInstance().currentScore()

        // the dial's spin ended on a gold prize of 29: its award dialog opens; its button's rewarded ad doubles it
        LotteryFragment.handleDrawAction(fragment, 60, 29f)
        AppHost.idle()
        AppHost.click(activity, "award_button")

        assertEquals(before + 58f, ScoreHolder.getInstance().currentScore(), 0.001f)
        // the dialog closed, the gold flew to the wallet bar, whose balance counted up to the new score
        assertTrue(AppHost.dialogViews(activity).isEmpty())
        assertEquals(ScoreHolder.getScoreFormatter().format(before + 58f),
            fragment.binding.topBar.binding.amountText.text.toString())
    }
}
