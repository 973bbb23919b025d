/*
 * Shows reward dialogs in a bare activity and checks what each one reports. The gift case replaces
 * RxJava's computation scheduler with a TestScheduler, so the 4 s that reveal the countdown pass
 * without waiting; closing then reports the reward of 5. The gold case pays 10 when the dialog
 * opens and doubles it through the award button's rewarded ad. The listener still gets the
 * original 10 once.
 */
package app.reward.ui

import ad.databinding.LibcommonFragmentDialSucDialogBinding
import ad.dialog.AwardDialogFragment
import ad.dialog.PhraseWrongTipsDialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.award.ui.presenter.ScoreHolder
import app.sdk.core.startup.consent.ConsentHandler
import com.mc.cpyr.lib_common.dialog.GameAwardType
import host.AppHost
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RewardDialogTest {
    /**
     * Virtual clock: computation-scheduler timers move only when advanceTimeBy is called.
     */
    private val clock = TestScheduler()

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun giftRewardShowsItsDialogThroughTheNetworkCheckAndReportsTheRewardWhenClosed() {
        // Installed before the dialog is shown, so timers the dialog starts on the computation
        // scheduler use the virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val rewards = mutableListOf<Float>()
        val reward = rewardDialog(GameAwardType.GIFTBAG, rewards)

        reward.showReward(5f, activity)
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PhraseWrongTipsDialog>().single()
        val binding = dialog.binding
        assertEquals(View.GONE, binding.closeIcon.visibility)

        // Four virtual seconds pass at once; the looper is then idled so view updates posted to
        // the main thread apply.
        clock.advanceTimeBy(4, TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, binding.countdownView.visibility)

        binding.closeView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(5f), rewards)
    }

    @Test
    fun theRewardedAdOnTheAwardDialogsButtonDoublesTheGoldAward() {
        // the started app: its proxy is ready, and then the reward ad pays its reward at once
        ConsentHandler.instance.onAgreed()
        AppHost.idle()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val score = ScoreHolder.getInstance()
        // The score is read before the dialog opens, so the checks compare against this baseline,
        // for example 0 becoming 10 and then 20.
        val before = score.currentScore()
        val rewards = mutableListOf<Float>()
        val reward = rewardDialog(GameAwardType.GOLD, rewards)

        reward.showReward(10f, activity)
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AwardDialogFragment>().single()
        val binding = dialog.binding as LibcommonFragmentDialSucDialogBinding
        // the award is paid once as the dialog opens
        assertEquals(before + 10f, score.currentScore())

        binding.awardButton.performClick()
        ShadowLooper.idleMainLooper()

        // the rewarded ad's reward doubles it, and its close closes the dialog, which reports the award
        assertEquals(before + 20f, score.currentScore())
        // The multiplier label shows the doubling as "2".
        assertEquals("2", binding.multiplierText.text.toString())
        // The listener gets the award as shown, 10, once, not the doubled total.
        assertEquals(listOf(10f), rewards)
    }

    /** The reward dialog of that award type, whose listener collects the rewards it reports. */
    private fun rewardDialog(type: GameAwardType, rewards: MutableList<Float>) = RewardDialog().apply {
        awardType = type
        listener = object : RewardDialog.RewardListener {
            override fun onReward(reward: Float) {
                rewards.add(reward)
            }

            // The award-result callback is left empty because the tests check only onReward.
            override fun onAwardResult(score: Float, count: Int, type: GameAwardType) {}
        }
    }
}
