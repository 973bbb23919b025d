/*
 * Builds a landing header report from the scene id in the activity-scoped ScenesViewModel, which
 * is treated as an accumulated duration. initData stores that value in a fragment-scoped
 * ElapsedTimeFormatter, keeps the largest value seen in preferences, and shows it through the
 * formatter's history LiveData. initView then fills the total, estimate, small, medium and large
 * duration views, and a banded score. When the scene manager reports isCome, it also shows the
 * most recent scene and places a guide overlay on it. overlayView is shared by initView and
 * onDestroyView so that each added overlay can later be removed.
 */
package app.scenes.header

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.bootstrap.ListenerDispatcher
import app.di.AppComponentHolder
import app.format.UnitFormatter
import app.scenes.R
import app.scenes.ads.loading.AdViewModelFactory
import app.scenes.ads.loading.ScenesViewModel
import app.scenes.databinding.ScenesFragmentLandingHeaderReportBinding
import app.storage.files.PrefsStore as KeyValueStore
import app.ui.guide.GuideOverlay
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import ui.binding.base.BaseBindingFragment

class LandingHeaderReportFragment :
    BaseBindingFragment<ScenesFragmentLandingHeaderReportBinding, ScenesViewModel>() {
    override fun getLayoutId() = R.layout.scenes_fragment_landing_header_report

    val guideOverlay by lazy { GuideOverlay() }

    /**
     * Scoped to this fragment rather than the activity, so its unitMillis and history are not
     * shared with other fragments that use the same ScenesViewModel.
     */
    private val formatter by lazy { ViewModelProvider(this).get(ElapsedTimeFormatter::class.java) }

    /**
     * Last overlay returned by addOverlay, kept so it can be removed before a new one is added and
     * when the view is destroyed.
     */
    var overlayView: View? = null

    /**
     * Activity-scoped, so the sceneConfig and sceneList read here are the same instances other
     * fragments of the activity see.
     */
    override fun getViewModel() =
        ViewModelProvider(requireActivity(), AdViewModelFactory()).get(ScenesViewModel::class.java)

    override fun initData() {
        // Routing through toString and toLong throws NumberFormatException if the scene id is not
        // numeric.
        mModel.sceneConfig.sceneId.toString().toLong().let { sceneId ->
            elapsedFormatter().unitMillis = sceneId
            val hisScene = KeyValueStore.getLong(
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 242), 0L
            )
            // The stored value is a running maximum: with 500 stored and a sceneId of 300 it stays
            // 500, while with 200 stored, 300 is written and used.
            val currScene = if (hisScene > sceneId) hisScene else {
                KeyValueStore.putLong(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 147), sceneId)
                sceneId
            }
            elapsedFormatter().history.value = currScene
        }
        // Rewrites the history text on every later change of history as well as for the value set
        // above.
        elapsedFormatter().history.observe(this) { millis ->
            val hours = UnitFormatter.formatHours(millis)
            val minutes = UnitFormatter.formatMinutes(millis)
            val historyView = mBinding.mHistoryView
            historyView.text = o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oOO00OO(byteArrayOf(), 179, historyView)
                .append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 95))
                .append(hours).append(minutes)
                .append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 29)).toString()
        }
    }

    override fun initView() {
        ListenerDispatcher.instance.onScreenView(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 210))
        val sceneInfo = mModel.sceneConfig.sceneInfo
        var title = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 203)
        if (oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 113) != sceneInfo) {
            val builder = StringBuilder().append(sceneInfo.toString())
            title = o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oOOOo00(byteArrayOf(), 141, builder)
        }
        mBinding.titleView.text = title
        mBinding.totalView.text = UnitFormatter.formatHours(elapsedFormatter().unitMillis)
            .plus(UnitFormatter.formatMinutes(elapsedFormatter().unitMillis))
            .plus(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 101))
        // Divides by a random factor in [4, 5), so the estimate differs on each call: 1000 becomes
        // between 200 and 250.
        val estimate = (elapsedFormatter().unitMillis / (Math.random() + 4)).roundToLong()
        mBinding.estimateView.text = UnitFormatter.formatHours(estimate)
            .plus(UnitFormatter.formatMinutes(estimate))
            .plus(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 130))
        val mWeek = elapsedFormatter().formatDuration(elapsedFormatter().mediumSize)
        val mMonth = elapsedFormatter().formatDuration(elapsedFormatter().largeSize)
        val mDay = elapsedFormatter().formatDuration(elapsedFormatter().smallSize)
        mBinding.mediumView.text = o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.ooOo0oO(byteArrayOf(), 57, mBinding.mediumView)
            .append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 166)).append(mWeek).toString()
        mBinding.largeView.text = o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oOO00OO(byteArrayOf(), 108, mBinding.largeView)
            .append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 141)).append(mMonth).toString()
        mBinding.smallView.text = o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.ooOo0oO(byteArrayOf(), 159, mBinding.smallView)
            .append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 129)).append(mDay).toString()
        // Score from the accumulated value, in brackets counted in steps of 8388608
        val num = when (elapsedFormatter().unitMillis) {
            in 0..8388608 -> (elapsedFormatter().unitMillis.toFloat() / 8388608 * 10 + 0).roundToInt().toString()
            in 8388609..33554432 -> ((elapsedFormatter().unitMillis - 8388608).toFloat() / 8388608 / 3 * 10 + 10).roundToInt().toString()
            in 33554433..83886080 -> ((elapsedFormatter().unitMillis - 33554432).toFloat() / 8388608 / 6 * 10 + 20).roundToInt().toString()
            in 83886081..167772160 -> ((elapsedFormatter().unitMillis - 83886080).toFloat() / 8388608 / 10 * 10 + 30).roundToInt().toString()
            in 167772161..419430400 -> ((elapsedFormatter().unitMillis - 167772160).toFloat() / 8388608 / 30 * 10 + 40).roundToInt().toString()
            in 419430401..838860800 -> ((elapsedFormatter().unitMillis - 419430400).toFloat() / 8388608 / 25 * 10 + 50).roundToInt().toString()
            in 838860801..1677721600 -> ((elapsedFormatter().unitMillis - 838860800).toFloat() / 8388608 / 100 * 15 + 70).roundToInt().toString()
            in 1677721601..4194304000L -> ((elapsedFormatter().unitMillis - 1677721600).toFloat() / 8388608 / 300 * 13 + 85).roundToInt().toString()
            else -> oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 199)
        }
        // The builder is filled in two steps, first with the number and then with the closing
        // text, before it is assigned to scoreView.
        val scoreBuilder = o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oOO00OO(byteArrayOf(), 222, mBinding.scoreView)
        o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.o00Ooo(byteArrayOf(), 223, scoreBuilder, num)
        mBinding.scoreView.text = scoreBuilder.append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 141)).toString()
        if (ScenesManager.getSceneInstance().isCome) {
            mBinding.recentLayout.visibility = View.VISIBLE
            val scenes = mModel.sceneList().scenes
            // A null scenes list gives a null recentScene, so the text becomes null and the click
            // listener receives null.
            val recentScene = scenes?.get(0)
            val sceneInfoFormat = recentScene?.let { sceneId ->
                mModel.sceneList().getScene(sceneId)
            }
            mBinding.recentSceneView.text = sceneInfoFormat
            mBinding.recentSceneView.setOnClickListener(HeaderClickListener(this, recentScene))
            val recentSceneView: View = mBinding.recentSceneView
            // Place the guide overlay now if laid out, otherwise after the next layout pass
            if (recentSceneView.isLaidOut && !recentSceneView.isLayoutRequested) {
                guideOverlay.removeOverlay(overlayView)
                // extraMargin is -30dp in pixels: at density 2 it is -60 + 0.5 = -59.5, and toInt
                // truncates that to -59.
                overlayView = guideOverlay.addOverlay(
                    targetLayout = mBinding.recentLayout,
                    showTarget = mBinding.recentTargetLayout,
                    bgOpacity = 20,
                    extraMargin = AppComponentHolder.baseAppComponent.context.resources.let {
                        (-30f * o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oOOo0oO0(byteArrayOf(), 214, it).density + 0.5f).toInt()
                    },
                    cornerRadius = 100f
                )
            } else {
                // The layout-change listener is given this fragment so the overlay can be placed
                // once the view has been laid out.
                recentSceneView.addOnLayoutChangeListener(HeaderLayoutChangeListener(this))
            }
        }
    }

    /**
     * Removes the overlay that initView placed so it is not left attached after the view hierarchy
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        guideOverlay.removeOverlay(overlayView)
    }

    /**
     * The first call creates the formatter through the lazy delegate, and later calls return the
     * same instance.
     */
    fun elapsedFormatter(): ElapsedTimeFormatter = formatter

}
