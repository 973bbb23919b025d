/*
 * A lottery panel that inflates a data-binding layout, shows stage reward rules in a horizontal
 * grid, and animates a progress bar before revealing the result view. Setup in init comes first:
 * clicks on the lottery button are throttled to one per second and passed to LotteryResultAction,
 * and a WeightedPicker is built that pairs reward ranges with LotteryType weights.
 * startLotteryAnim reports to the LotteryTypeListener when the animation starts and when it ends.
 * Listeners are dropped on detach. The auto-lottery switch state and count are forwarded to
 * autoLotteryView.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.game.core.lottery.R
import com.game.core.lottery.databinding.GameLotteryLayoutLotteryBinding
import app.lottery.ads.config.AdRule
import lottery.callback.LotteryTypeListener
import lottery.callback.PositionListener
import lottery.click.LotteryItemClickListener
import lottery.click.LotteryResultAction
import lottery.adapter.LotteryAwardAdapter
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import app.bootstrap.WeightedPicker
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

class LotteryView(context: Context) :
    ConstraintLayout(context, null, 0) {
    /**
     * 数据绑定类
     */
    private var binding: GameLotteryLayoutLotteryBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.game_lottery_layout_lottery, this, true
    )

    /**
     * 阶段适配器
     */
    private var stageAdapter: LotteryAwardAdapter? = null

    /**
     * 抽奖动画监听
     */
    private var lotteryAnimListener: LotteryTypeListener? = null

    /**
     * 奖项位置
     */
    private var lotteryNum = 0

    /**
     * 抽奖阶段数据
     */
    private var stageItems: List<AdRule>

    /**
     * 概率 抽取范围
     */
    internal val lotteryPicker: WeightedPicker<IntRange>

    /**
     * 阶段适配器点击监听
     */
    internal var itemClickListener: PositionListener? = null

    private var progress = 0f

    /**
     * 开始抽奖动画
     */
    fun startLotteryAnim(type: LotteryType, vararg value: Float) {
        binding.lotteryProgress.apply {
            clearAnimation()
            // The values are keyframes for the decoded property, so startLotteryAnim(type, 0f,
            // 100f) animates from 0 to 100 over 1000 ms; a single value animates from the current
            // value.
            val animator = ObjectAnimator.ofFloat(
                this,
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 150),
                *value
            )
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.duration = 1000

            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    lotteryAnimListener?.onTypeSelected(type)
                }

                // Android also calls onAnimationEnd after a cancel, so the result view becomes
                // visible and onTypeChanged fires even when the animation is cancelled.
                override fun onAnimationEnd(animation: Animator) {
                    binding.lotteryResultView.visibility = View.VISIBLE
                    lotteryAnimListener?.onTypeChanged(type)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animator.start()
        }
    }

    /**
     * 移除窗口回调
     */
    override fun onDetachedFromWindow() {
        // A running animator's end callback finds a null listener afterwards and skips the
        // notification; listeners must be set again after reattaching.
        lotteryAnimListener = null
        itemClickListener = null
        super.onDetachedFromWindow()
    }

    /**
     * 设置自动开关
     */
    fun setAutoLotterySwitch(autoOpen: Boolean) {
        binding.autoLotteryView.setAutoLottery(autoOpen)
    }

    /**
     * 设置自动开关监听
     */
    fun setSwitchBtnOnClickListener(listener: CompoundButton.OnCheckedChangeListener?) {
        binding.autoLotteryView.setSwitchListener(listener)
    }

    /**
     * 设置适配器点击事件监听
     */
    fun setItemAdapterOnClickListener(listener: PositionListener?) {
        // Only stores the listener; adapter item clicks go through the LotteryItemClickListener
        // created in setStageItemData.
        itemClickListener = listener
    }

    /**
     * 设置抽奖动画监听
     */
    fun setLotteryAnimListener(listener: LotteryTypeListener?) {
        this.lotteryAnimListener = listener
    }

    /**
     * 设置阶段item数据
     */
    fun setStageItemData(items: List<AdRule>) {
        // Each call replaces the list and builds a new adapter and layout manager, so the previous
        // adapter's click listener is dropped.
        stageItems = items
        stageAdapter = LotteryAwardAdapter(items)
        binding.stageRv.apply {
            //创建recycler对应布局管理器
            val layoutManager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)
            this.layoutManager = layoutManager
            adapter = stageAdapter
        }
        //设置条目点击监听
        stageAdapter?.setOnItemClickListener(LotteryItemClickListener(this))
    }

    /**
     * 设置抽奖位置
     */
    fun setLotteryNum(num: Int) {
        lotteryNum = num
        // The auto-lottery view receives the same number that is stored in lotteryNum.
        binding.autoLotteryView.setAutoNum(num)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * binding is initialised at its declaration before this block runs, so the button is available
     * here. stageItems and lotteryPicker have no initialisers, so both must be assigned in this
     * block.
     */
    init {
        /**
         * 提现抽奖点击
         */
        binding.lotteryBtn.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribeBy(onNext = LotteryResultAction(this))
        // 初始化总阶段
        stageItems = ArrayList()
        //创建新的抽奖范围
        val picker = WeightedPicker<IntRange>()
        //20~50金币抽取范围
        val goldRange = 20..50
        val goldType = LotteryType.GOLD.weight
        // Kotlin ranges include both ends, so the gold range holds 31 values from 20 to 50.
        picker.add(WeightedPicker.WeightedItem(goldRange), goldType)

        //红包概率
        val redRange = 60..70
        val redType = LotteryType.RED_PACKET.weight
        picker.add(WeightedPicker.WeightedItem(redRange), redType)

        //礼包概率
        val giftRange = 150..200
        val giftType = LotteryType.GIFT_BAG.weight
        picker.add(WeightedPicker.WeightedItem(giftRange), giftType)
        // Assigned last because the val can be set only once, after all three ranges are added.
        lotteryPicker = picker
    }
}
