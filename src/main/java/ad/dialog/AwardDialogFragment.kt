/*
 * Shows a full-screen reward dialog that credits gold and offers a button to watch a rewarded ad.
 * newInstance puts the amount into the arguments, and onActivityCreated reads it back.
 * onActivityCreated then credits goldNum times the multiplier to RewardRepository, starts a
 * four-tick countdown, wires the close and award buttons and loads a feed ad. Callbacks from the
 * rewarded ad pass work to the lifecycle-bound runner or show a toast. onDestroyView disposes the
 * countdown subscription, and onStart stretches the window over the screen.
 */
package ad.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import com.vellafen.api.biz.ad.entity.ad.AdStatus

import es.dmoral.toasty.Toasty

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ad.R
import ad.data.RewardRepository
import ad.databinding.LibcommonFragmentDialSucDialogBinding
import ad.helper.AppHelper
import app.anim.fly.LottieOverlay
import ad.manager.AdManager
import ad.tracker.AdTracker
import app.reward.anim.FloatFormatter
import ad.util.startScaleAnimation
import base.ext.dp2px
import base.util.LifecycleTaskRunner
import base.util.ScreenUtils
import app.di.baseAppComponent
import strings.codec.StringDecoder as DecodedConcat
import strings.codec.StringDecoder
import common.core.ConfigManager
import app.bootstrap.ListenerDispatcher as EventReporter

class AwardDialogFragment : BaseBindingDialog<ViewDataBinding>() {
    /**
     * Holds the base amount read from the arguments, or 0f if none was passed; the multiplier is
     * not applied to it.
     */
    var goldNum = 0f
    private var multiplier = 1
    /**
     * Runs the AdFinishedTask and AdClosedTask posted from the rewarded-ad callback, tied to this
     * fragment's lifecycle.
     */
    private val eventDispatcher = LifecycleTaskRunner(this)
    /**
     * The overlay is built only when the award button's first layout change starts the animation.
     */
    private val viewModelLazy = lazy { LottieOverlay() }
    /**
     * Created in onActivityCreated and nulled in onDestroyView, so a recreated view gets a new
     * container.
     */
    private var disposable: CompositeDisposable? = null

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        return LibcommonFragmentDialSucDialogBinding.inflate(inflater, group, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (binding as LibcommonFragmentDialSucDialogBinding).goldView
            .setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this)

        // 获取参数
        goldNum = arguments?.getFloat(StringDecoder.decode(byteArrayOf(), 67), 0f) ?: 0f

        if (disposable == null) disposable = CompositeDisposable()
        // interval(0, 1s).take(4) emits 0, 1, 2 and 3 at 0s, 1s, 2s and 3s, then completes; each
        // tick reaches CountdownTick on the main thread.
        disposable?.add(Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(4)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = CountdownTick(this, 4L)))

        when (AppHelper.appType.ordinal) {
            1 ->
                EventReporter.onEvent(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 117))
            2 ->
                EventReporter.onEvent(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 34))
        }

        with((binding as LibcommonFragmentDialSucDialogBinding).close) {
            // The close button starts hidden, and its click result of -2 is set before dismissing.
            visibility = View.GONE
            setOnClickListener {
                setResult(-2)
                // Allowing state loss lets the dismiss go through even after the host has saved
                // its state.
                dismissAllowingStateLoss()
            }
        }

        multiplier = RewardRepository.getInstance().getMultiplier()
        (binding as LibcommonFragmentDialSucDialogBinding).multiplierText.text = "${multiplier}"
        // The credited amount includes the multiplier, e.g. goldNum 12.5 with multiplier 2 adds
        // 25.0, while the label below shows the unmultiplied 12.5.
        RewardRepository.getInstance().addGold(goldNum * multiplier)
        (binding as LibcommonFragmentDialSucDialogBinding).goldText.text =
            "${StringDecoder.decode(byteArrayOf(), 234)}${FloatFormatter.format(goldNum, 2)}"

        (binding as LibcommonFragmentDialSucDialogBinding).goldView.setGoldNum(goldNum)

        // binding 动画
        (binding as LibcommonFragmentDialSucDialogBinding).awardButton.addOnLayoutChangeListener(object :
            View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing the listener first makes the overlay animation start only once, on the
                // first layout, when the button width is known.
                v.removeOnLayoutChangeListener(this)
                // Centres the overlay on the button, e.g. a 300px-wide button with dp2px at 2x
                // gives 150 - 80 = 70px left and 20px top.
                val left = (binding as LibcommonFragmentDialSucDialogBinding).awardButton.width / 2 -
                    requireActivity().dp2px(40)
                val top = requireActivity().dp2px(10)

                viewModelLazy.value.showAnimation(
                    (binding as LibcommonFragmentDialSucDialogBinding).contentLayout,
                    (binding as LibcommonFragmentDialSucDialogBinding).awardButton,
                    left,
                    top
                )
            }
        })

        val awardText = getString(R.string.libcommon_dialog_award_tx)
        // In review mode the button shows only the plain resource text; otherwise a decoded prefix
        // is joined in front of it.
        val inviteFriendsDesc = if (ConfigManager.isReviewMode()) {
            awardText
        } else {
            DecodedConcat.concat(byteArrayOf(), 230, StringBuilder(), awardText)
        }
        (binding as LibcommonFragmentDialSucDialogBinding).awardButton.text = inviteFriendsDesc

        with((binding as LibcommonFragmentDialSucDialogBinding).awardButton) {
            startScaleAnimation(viewLifecycleOwner)
            setOnClickListener {
                // Disabling the button at once stops repeat taps from starting a second rewarded
                // ad while one is loading.
                it.isEnabled = false
                // 点击事件，发送事件

                when (AppHelper.appType.ordinal) {
                    1 ->
                        EventReporter.onEvent(StringDecoder.decode(byteArrayOf(), 133))
                    2 ->
                        EventReporter.onEvent(StringDecoder.decode(byteArrayOf(), 1))
                }

                AdManager.showRewardAd(
                    StringDecoder.decode(byteArrayOf(), 53),
                    childFragmentManager
                ) { status: AdStatus ->
                    when (status.ordinal) {
                        3 -> {
                            AppHelper.recordRewardAd()
                            if (AppHelper.appType.ordinal == 1) {
                                EventReporter.onEvent(StringDecoder.decode(byteArrayOf(), 22))
                            }
                        }
                        // Finish and close are posted to the lifecycle runner rather than handled
                        // inline, so they run under this fragment's lifecycle.
                        5 -> eventDispatcher.post(AdFinishedTask(this@AwardDialogFragment))
                        6 -> eventDispatcher.post(AdClosedTask(this@AwardDialogFragment))
                        7 -> {
                            val message = getString(R.string.get_award_err)
                            // The toast uses the application context, so it does not depend on
                            // this fragment still being attached.
                            val application = baseAppComponent.application()
                            Toasty.custom(
                                application,
                                message,
                                AppCompatResources.getDrawable(
                                    application,
                                    es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp
                                ),
                                ContextCompat.getColor(application, es.dmoral.toasty.R.color.infoColor),
                                ContextCompat.getColor(application, es.dmoral.toasty.R.color.defaultTextColor),
                                0,
                                true,
                                true
                            ).show()
                        }
                    }
                }
            }
        }

        // The feed ad fills adContainer with this fragment passed as owner; only SHOW_SUCCESS is
        // reported, and the tracking call depends on the app type.
        AdManager.showFeedAd(
            StringDecoder.decode(byteArrayOf(), 45),
            (binding as LibcommonFragmentDialSucDialogBinding).adContainer,
            this
        ) { status: AdStatus ->
            if (status == AdStatus.SHOW_SUCCESS) {
                when (AppHelper.appType.ordinal) {
                    1 -> AdTracker.reportFeedShow()
                    2 -> EventReporter.onEvent(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 121))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops any remaining countdown ticks so they cannot reach a destroyed view.
        disposable?.dispose()
        disposable = null
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the window is resized to the full screen and pinned to the
        // top each time the dialog becomes visible.
        dialog?.window?.setLayout(ScreenUtils.screenWidth(), ScreenUtils.screenHeight())
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    companion object {
        init {
            // The return values are discarded; these calls run once, when the companion object is
            // initialised.
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 22)
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 222)
        }

        fun newInstance(goldNum: Float): AwardDialogFragment {
            return AwardDialogFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onActivityCreated, or goldNum falls back
                    // to 0f.
                    putFloat(StringDecoder.decode(byteArrayOf(), 67), goldNum)
                }
            }
        }
    }
}
