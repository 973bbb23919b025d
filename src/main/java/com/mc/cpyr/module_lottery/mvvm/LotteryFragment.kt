/*
 * Hosts the lucky-wheel screen: it loads remote config and a banner ad, shows remaining spins and
 * task progress from an activity-scoped presenter, and runs a spin on each throttled button press.
 * A press picks a weighted reward range and publishes it on resultLiveData; the observer spins the
 * dial, and when the rotation animation ends, handleDrawAction opens the matching reward dialog.
 * Closing a dialog flies a coin image to the top bar and then calls startSpinEffect, which
 * animates the balance change and plays a sound. drawResult and currentRotation carry state from
 * one of these steps to the next.
 */
package com.mc.cpyr.module_lottery.mvvm

import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.base.lib.config.remote.RemoteConfig
import app.di.baseAppComponent
import com.common.base.lib.log.core.api.AdConfig
import app.common.log.Logger
import com.jakewharton.rxbinding3.view.clicks
import com.mc.cpyr.lib_common.R as CommonR
import com.mc.cpyr.lib_common.ad.AdManager
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel
import com.mc.cpyr.lib_common.base.ToastEvent
import com.mc.cpyr.lib_common.data.account.AccountManager
import com.mc.cpyr.lib_common.dialog.DrawManager
import com.mc.cpyr.lib_common.dialog.DrawResultDialog
import com.mc.cpyr.lib_common.dialog.ExtraRewardDialog
import ad.dialog.GiftBigDialog
import com.mc.cpyr.lib_common.dialog.RewardDialog
import com.mc.cpyr.lib_common.net.NetworkMonitor
import app.storage.kv.KvStore
import com.mc.cpyr.lib_common.utils.FlyAnimationUtil
import com.mc.cpyr.lib_common.utils.Model
import app.anim.fly.PlayerHolder
import app.anim.fly.SourceSettings
import com.mc.cpyr.lib_common.utils.anim.AlphaAnimationController
import com.mc.cpyr.lib_common.utils.anim.AnimType
import app.animation.state.AnimationController
import app.animation.state.AnimationState
import com.mc.cpyr.lib_common.utils.anim.RotationAnimationController
import com.mc.cpyr.lib_common.utils.anim.ScaleAnimationController
import com.mc.cpyr.lib_common.utils.anim.ValueAnimationController
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.databinding.GameLotteryFragmentDialBinding
import com.mc.cpyr.module_lottery.mvvm.model.LotteryInfo.WeightedItem
import com.mc.cpyr.module_lottery.mvvm.view.adapter.PrizeAdapter
import app.presenter.Presenter
import app.lottery.ads.FragmentRef
import app.lottery.ads.WalletGoldObserver
import com.toolkit.core.ui.widget.toast.ToastUtil
import app.common.log.Logger as LogUtil
import app.bootstrap.WeightedPicker as WeightedRandom

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * 大转盘fg
 */
@Route(path = "/lottery/dial")
class LotteryFragment : BaseBindingFragment<GameLotteryFragmentDialBinding>() {
    /**
     * Scoped to the hosting activity with a plain NewInstanceFactory, so other fragments of the
     * same activity get the same Presenter and its LiveData.
     */
    internal val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(Presenter::class.java)
    }
    private val drawManager by lazy { DrawManager(this) }

    internal var lastIndex = DEFAULT_POSITION
    /**
     * Dial angle in degrees, kept between 0 and 360, where the next spin starts; onPrizeClick sets
     * it after each spin.
     */
    private var currentRotation: Float = 0.toFloat()
    private var rotationAnimator: AnimationController? = null
    private var valueAnimator: AnimationController? = null
    private var prizeAdapter: PrizeAdapter? = null
    internal var prizeList: List<WeightedItem> = ArrayList()
    private var balance = 0F
    /**
     * Set by the resultLiveData observer before the dial starts turning, and read again when the
     * rotation ends to choose the dialog and the reward amount.
     */
    internal var drawResult: WeightedRandom.WeightedItem<IntRange>? = null

    /**
     * A getter, so each access creates a new logger instead of caching one.
     */
    private val logger: AdConfig
        get() = Logger.create(LotteryFragment::class.java.simpleName)

    override fun initData() {
        val presenter = viewModel
        presenter.logger.d(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 142))
        // The fetch runs on the IO scheduler, and the presenter owns the disposable, so the
        // request follows the presenter's lifetime rather than this view's.
        presenter.addDisposable(RemoteConfig.getInstance()
                .fetchConfig(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 149))
                .subscribeOn(Schedulers.io())
                .subscribe({ presenter.onConfigLoaded(it) }, { presenter.onConfigFailed(it) }))
        AdManager.loadBanner(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 41),
                binding.lotteryPanel.adContainer, this, onClose = {})

        // 转盘转动结束后按抽中的结果发放奖励
        val rotationType = AnimType.ROTATION
        // Reacts only to the ended state; the amount passed on is a random value from the won
        // range, for example 20..50, or 0 if no result has been stored yet.
        val onRotation: (MutableLiveData<AnimationState>) -> Unit = { data ->
            data.observe(this, Observer { if (it.isEnded())
                handleDrawAction(this, drawResult?.weight, (drawResult?.value?.random() ?: 0).toFloat())
            })
        }
        // 按 AnimType 的序号创建对应的动画控制器
        rotationAnimator = when (rotationType.ordinal) {
            // Only the ROTATION branch runs here; the other branches choose a controller by the
            // enum's position.
            0 -> RotationAnimationController(this, onRotation)
            1 -> ValueAnimationController(this, onRotation)
            2 -> ScaleAnimationController(this, onRotation)
            3 -> AlphaAnimationController(this, onRotation)
            else -> throw NoWhenBranchMatchedException()
        }

        val valueType = AnimType.VALUE
        // Unlike the rotation callback, this hides the flying image on every state change.
        // WalletGoldObserver also receives every state.
        val onValue: (MutableLiveData<AnimationState>) -> Unit = { data ->
            data.observe(this, Observer { binding.flyImage.visibility = View.GONE })
            data.observe(this, WalletGoldObserver(FragmentRef(this)))
        }
        valueAnimator = when (valueType.ordinal) {
            0 -> RotationAnimationController(this, onValue)
            1 -> ValueAnimationController(this, onValue)
            2 -> ScaleAnimationController(this, onValue)
            3 -> AlphaAnimationController(this, onValue)
            else -> throw NoWhenBranchMatchedException()
        }

        binding.topBar.setOnClickListener {
            LocalBroadcastManager.getInstance(baseAppComponent.context())
                    .sendBroadcast(Intent(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 255)))
        }

        // Each user update rebuilds the adapter and layout manager; with HORIZONTAL orientation, a
        // span count of 3 lays the prizes out in three rows.
        viewModel.userLiveData.observe(this, Observer { info ->
            binding.lotteryPanel.residueView.setAutoNum(info.residue)
            binding.lotteryPanel.residueView.setAutoLottery(info.enabled)
            prizeList = info.tasks
            prizeAdapter = PrizeAdapter(prizeList)
            val manager = GridLayoutManager(requireContext(), 3, GridLayoutManager.HORIZONTAL, false)
            binding.lotteryPanel.recyclerView.layoutManager = manager
            binding.lotteryPanel.recyclerView.adapter = prizeAdapter
            // Tapping a prize only plays the coin flight once its task is finished; unfinished
            // items do nothing.
            prizeAdapter?.setOnItemClickListener { _, _, position ->
                if (prizeList[position].finished) showDialView(this)
            }
        })
        viewModel.residueLiveData.observe(this, Observer {
            binding.lotteryPanel.residueView.setAutoNum(it)
        })
        // Replaces the list reference and asks the current adapter to redraw. The auto-spin task
        // code sends the same tasks list it has just changed.
        viewModel.levelsLiveData.observe(this, Observer {
            prizeList = it
            prizeAdapter?.notifyDataSetChanged()
        })
        // Posting a result starts the dial animation right away; the dialog comes later, when the
        // rotation animation reports its end.
        viewModel.resultLiveData.observe(this, Observer { result ->
            requireLogger(this).d(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 199) + result.weight)
            drawResult = result
            onPrizeClick(this, result.weight, binding.lotteryPanel.dialImage)
        })

        // Changes the flag on the current user object in place, and does nothing to it if no user
        // has loaded. The presenter is told either way.
        binding.lotteryPanel.residueView.setSwitchListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
            viewModel.userLiveData.value?.enabled = isChecked
            viewModel.onAutoLotteryChanged()
        })

        // throttleFirst drops any further presses within one second of an accepted press, so a
        // double tap starts one spin.
        binding.lotteryPanel.autoButton.clicks()
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribeBy(onNext = {
                    if (!NetworkMonitor.isConnected) {
                        ToastUtil.show(requireContext(), getString(R.string.network_cnn_err))
                    } else {
                        val guide = binding.lotteryPanel.guideView
                        if (guide.visibility == View.VISIBLE) {
                            binding.lotteryPanel.guideView.visibility = View.GONE
                        }
                        val drawer = viewModel
                        // If no residue has been posted yet, 30 is assumed, so the first press
                        // gives left = 29.
                        val residue = drawer.residueLiveData.value ?: 30
                        val left = residue - 1
                        // With no spins left, the negative count is written to the key-value store
                        // and a toast event is raised; no result is picked.
                        if (left < 0) {
                            KvStore.getInstance().mmkv.encode(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 179), left)
                            drawer.eventLiveData.value = ToastEvent(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 158))
                        } else {
                            LogUtil.d(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 106))
                            drawer.residueLiveData.value = left
                            // 按权重随机抽取奖励区间
                            val random = WeightedRandom<IntRange>()
                            random.add(WeightedRandom.WeightedItem(IntRange(20, 50)), 60)
                            random.add(WeightedRandom.WeightedItem(IntRange(60, 70)), 15)
                            random.add(WeightedRandom.WeightedItem(IntRange(150, 200)), 25)
                            // Setting the value here runs the result observer, and so starts the
                            // spin, before the task progress below is updated.
                            drawer.resultLiveData.value = random.pick()
                            val info = drawer.userLiveData.value
                            if (info != null) {
                                info.residue = left
                                // Spins used so far. For example, total 30 and left 29 give used =
                                // 1, which counts toward the first task.
                                val used = info.total - left
                                val builder = StringBuilder()
                                o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oO0oo0o(byteArrayOf(), 246, builder, used)
                                drawer.logger.d(builder.append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 144))
                                        .toString())
                                // Used counts 0 to 5 add to task 0, 6 to 15 to task 1, and 16 to
                                // 30 to task 2. Beyond that, no task changes. Each task is marked
                                // finished only when its progress lands exactly on 5, 10 or 15.
                                if (used < 6) {
                                    val item = info.tasks[0]
                                    if (++item.progress == 5) {
                                        item.finished = true
                                    }
                                    drawer.levelsLiveData.value = info.tasks
                                } else if (used < 16) {
                                    val item = info.tasks[1]
                                    if (++item.progress == 10) {
                                        item.finished = true
                                    }
                                    drawer.levelsLiveData.value = info.tasks
                                } else if (used < 31) {
                                    val item = info.tasks[2]
                                    // Only task 2 has a cap: its progress stops at 30, while tasks
                                    // 0 and 1 keep counting past their targets.
                                    if (info.tasks[2].progress < 30) {
                                        info.tasks[2].progress++
                                    }
                                    if (item.progress == 15) {
                                        item.finished = true
                                    }
                                    drawer.levelsLiveData.value = info.tasks
                                }
                            }
                            // Saves whatever the user LiveData holds, including the residue and
                            // task progress changed above.
                            drawer.saveLotteryInfo(drawer.userLiveData.value)
                        }
                    }
                })

        // Every balance change animates from the last recorded balance and plays the sound,
        // whether or not a spin caused it.
        AccountManager.getInstance().getBalanceLiveData().observe(this, Observer {
            startSpinEffect()
        })
    }

    override fun initLayout() {
        LogUtil.d(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 86))
        // Passes the presenter to the data-binding layout so bound views can read it.
        binding.viewModel = viewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GameLotteryFragmentDialBinding =
            GameLotteryFragmentDialBinding.inflate(inflater, container, false)

    /**
     * Closing the result dialog with -1 leads to an extra-reward dialog and then the coin flight.
     * Any other value starts the next spin automatically when auto mode is on, and always plays
     * the balance effect.
     */
    internal fun showDrawDialog(position: Int, rotation: Float) {
        drawManager.show(DrawResultDialog.newInstance(position), parentFragmentManager,
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 15)) {
            if (it == -1) {
                drawManager.show(ExtraRewardDialog.newInstance(rotation), parentFragmentManager,
                        o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 191)) { _ ->
                    showDialView(this)
                }
            } else {
                if (isAutoLotteryEnabled(this)) binding.lotteryPanel.autoButton.performClick()
                startSpinEffect()
            }
        }
    }

    /**
     * Does nothing if the rotation controller is null, for example after onDestroyView.
     */
    private fun animateRotate(view: View, vararg positions: Float) =
            rotationAnimator?.animate(view, DEFAULT_DURATION, *positions)

    /**
     * The start value is the balance recorded last time and the end value is the current one;
     * storing it first means the next call starts from here. The player is created once with the
     * application context, then reused until onDestroyView releases it.
     */
    internal fun startSpinEffect() {
        val start = balance
        val end = AccountManager.getInstance().getBalance()
        this.balance = end
        valueAnimator?.animate(binding.flyImage, 1000L, start, end)
        val context = requireContext()
        if (PlayerHolder.player == null) {
            PlayerHolder.player = MediaPlayer.create(context.applicationContext, CommonR.raw.libcommon_gold)
        }
        PlayerHolder.player?.start()
    }

    /**
     * Dropping the controllers and releasing the shared player ties them to this view. A later
     * startSpinEffect creates a new player.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        valueAnimator = null
        rotationAnimator = null
        PlayerHolder.player?.release()
        PlayerHolder.player = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the lottery source is loaded again each
        // time the screen returns.
        SourceSettings.loadSource(Model.LOTTERY)
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    // The dial's refresh callbacks (app.lottery.ads) call these in member and companion form.
    internal fun showDialView() = showDialView(this)

    companion object {
        private const val DEFAULT_DURATION = 2000L
        private const val DEFAULT_POSITION = 0
        internal fun startSpinEffect(it: LotteryFragment) = it.startSpinEffect()
        // False when no user info has loaded yet.
        internal fun isAutoLotteryEnabled(it: LotteryFragment): Boolean = it.viewModel.userLiveData.value?.enabled == true
        internal fun requireLogger(it: LotteryFragment): AdConfig = it.logger
        // Makes the coin image visible before the flight, since the value animation callback hides
        // it. The balance effect runs in the completion callback.
        internal fun showDialView(it: LotteryFragment) = it.run {
            val flyImage = binding.flyImage
            if (flyImage.visibility != View.VISIBLE) {
                binding.flyImage.visibility = View.VISIBLE
            }
            FlyAnimationUtil.startFlyAnimation(binding.container, binding.flyImage,
                    binding.topBar.binding.flyTarget, 4) { startSpinEffect() }
        }

        // The position argument is the won weight. The 60 and 25 outcomes open their dialogs with
        // the amount, which is passed as rotation. The 15 outcome goes through showDrawDialog
        // using result, which defaults to 5. Null or any other value shows nothing.
        internal fun handleDrawAction(it: LotteryFragment, position: Int?, rotation: Float, result: Int = 5) {
            when (position) {
                60 -> it.drawManager.show(RewardDialog.FACTORY(rotation),
                        it.parentFragmentManager,
                        oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 217)) { _ -> showDialView(it) }

                15 -> it.showDrawDialog(result, rotation)
                25 -> it.drawManager.show(GiftBigDialog.FACTORY(rotation),
                        it.parentFragmentManager,
                        oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 38)) { _ -> showDialView(it) }

                else -> {
                }
            }
        }

        // Each target angle is four full turns plus a final angle: 1710 = 1440 + 270, 1620 = 1440
        // + 180 and 1755 = 1440 + 315. Only the final angle is stored, so the next spin starts
        // where this one stopped on screen. An unknown weight starts no animation, so no dialog
        // appears.
        private fun onPrizeClick(it: LotteryFragment, position: Int, binding: View) = it.run {
            when (position) {
                60 -> {
                    logger.d(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 117))
                    animateRotate(binding, currentRotation, 1710F)
                    currentRotation = 270F
                }

                25 -> {
                    logger.d(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 31))
                    animateRotate(binding, currentRotation, 1620F)
                    currentRotation = 180F
                }

                15 -> {
                    logger.d(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 87))
                    animateRotate(binding, currentRotation, 1755F)
                    currentRotation = 315F
                }
            }
        }
    }
}
