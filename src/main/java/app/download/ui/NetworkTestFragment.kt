/*
 * Runs a network speed test scene: it loads the current connection, shows its name, and turns
 * speed results from NetworkTestViewModel into text and Lottie progress. startScan hands three
 * tasks to the activity-scoped ScenesViewModel, shows TaskFragment, and finishes when the task
 * callback reaches the last step. onScanFinish turns the last measured speed into a value string
 * and a tiered description on the scene config, then forwards the flag to resultCallback.
 * startScan, the task callback and onDestroyView share the isScanning flag.
 */
package app.download.ui

import androidx.databinding.ViewDataBinding
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.bootstrap.ListenerDispatcher as EventReporter
import app.lib.common.base.util.text.SizeFormatter
import app.lib.common.base.util.text.SpanUtils
import ui.binding.base.BaseViewModel
import app.ui.toast.ToastUtils
import app.model.Consumer
import app.model.TripleCallback
import app.crash.report.FragmentNavigator
import app.modules.scenes.R
import app.modules.scenes.data.AppDatabase
import app.config2.EntryGroup
import app.modules.scenes.databinding.ScenesFragmentNetworkTestBinding
import app.scenes.ads.loading.ScenesViewModel
import app.modules.scenes.feature.scene.ScenesViewModelFactory
import app.scenes.task.TaskFragment
import app.common.log.Logger
import app.network.receiver.NetworkData
import strings.codec.StringDecoder as ByteStringDecoder
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.LottieFragment
import oOOO0O0.OooO0oO.oO0oOo00
import java.util.ArrayList

class NetworkTestFragment : LottieFragment<ViewDataBinding, BaseViewModel>() {

    /**
     * Receives the show flag from onScanFinish; while null, the finished scan reaches no caller.
     */
    var resultCallback: Consumer<Boolean>? = null

    /**
     * Scoped to this fragment, so the observers, startScan and onScanFinish all share one instance
     * and its scanResult.
     */
    val networkViewModel: NetworkTestViewModel by lazy {
        ViewModelProvider(this, NetworkTestViewModelFactory()).get(NetworkTestViewModel::class.java)
    }

    /**
     * The cast assumes the layout from getLayoutId inflates to ScenesFragmentNetworkTestBinding.
     */
    private val binding: ScenesFragmentNetworkTestBinding
        get() = mBinding as ScenesFragmentNetworkTestBinding

    companion object {
        init {
            oO0oOo00.o00O0oO(byteArrayOf(), 63)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_network_test
    }

    /**
     * Uses requireActivity, so the ScenesViewModel is shared with the host activity; every mModel
     * cast below relies on this type.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        // Fills the connectInfo LiveData that initObserver watches.
        NetworkData.getInstance().loadConnectInfo()
    }

    override fun initObserver() {
        super.initObserver()
        // A null connection or name shows empty text.
        NetworkData.getInstance().connectInfo.observe(viewLifecycleOwner, Observer<ConnectInfo?> { connectInfo ->
            val info = connectInfo?.name ?: ""
            binding.tvNetworkName.text = info
        })

        networkViewModel.scanResult.observe(viewLifecycleOwner, Observer {
            it?.apply {
                // Type 0 carries the speed in value as a Long, with null read as 0; any other type
                // only shows a toast.
                if (type == 0) {
                    val speed = (value as Long?) ?: 0L
                    val speedStr = SizeFormatter.formatValue(speed)
                    val unit = SizeFormatter.formatUnit(speed)
                    binding.tvSpeed.text = speedStr + unit + ByteStringDecoder.decode(byteArrayOf(), 67)
                    binding.tvStatus.text = ByteStringDecoder.decode(byteArrayOf(), 104)
                    // 最大按照 25M 进行匹配，超过则按照 100%
                    val value = if (speed <= 25 * 1024 * 1024) {
                        speed * 1f / (25 * 1024 * 1024)
                    } else {
                        1f
                    }
                    // Maps the ratio onto frames 33 to 52; a ratio of 0.5 gives 42.5, and dividing
                    // by 69, the max frame set in startScan, gives a progress of about 0.616.
                    val process = value * 19 + 33
                    Logger.logInfo(
                        oO0oOo00.o00O0oO(byteArrayOf(), 15),
                        oO0oOo00.o00O0oO(byteArrayOf(), 197) + process +
                            ByteStringDecoder.decode(byteArrayOf(), 157) + process / 69
                    )
                    binding.lottieView.progress = process / 69
                } else {
                    ToastUtils.showToast(oO0oOo00.o00O0oO(byteArrayOf(), 168))
                }
            }
        })
    }

    override fun initView() {
        val text = SpanUtils.highlight(
            ByteStringDecoder.decode(byteArrayOf(), 147),
            emptyArray(),
            Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 100))
        )
        binding.tvStatus.text = oO0oOo00.o00O0oO(byteArrayOf(), 43)
        binding.layoutAction.tvAction.text = text
        (mModel as ScenesViewModel).adLoadResult.observe(this, VisibilityObserver<Any?>(this))
        binding.layoutToolbar.viewBackground.apply {
            setBackgroundResource(android.R.color.transparent)
        }

        binding.layoutToolbar.toolbar.apply {
            title = (mModel as ScenesViewModel).getSceneConfig().title
            // Clearing the icon removes the toolbar navigation button.
            navigationIcon = null
        }
    }

    override fun onScanFinish(show: Boolean) {
        // Reads the latest scan value, so the stored text reflects the last reported speed, or 0
        // when none arrived.
        val total = (networkViewModel.scanResult.value?.value as Long?) ?: 0L
        val speedStr = SizeFormatter.formatValue(total)
        val unit = SizeFormatter.formatUnit(total)
        (mModel as ScenesViewModel).getSceneConfig().setValue(speedStr + unit + ByteStringDecoder.decode(byteArrayOf(), 30))
        // 根据网速划分等级
        (mModel as ScenesViewModel).getSceneConfig().setDescription(
            oO0oOo00.o00O0oO(byteArrayOf(), 109) + when {
                // Thresholds are in bytes: 50 KB, 300 KB, 1 MB and 10 MB; for example 512,000
                // falls to the third branch, because it is below 1,048,576.
                total < 50 * 1024 -> ByteStringDecoder.decode(byteArrayOf(), 182)
                total < 300 * 1024 -> ByteStringDecoder.decode(byteArrayOf(), 10)
                total < 1024 * 1024 -> oO0oOo00.o00O0oO(byteArrayOf(), 192)
                total < 10 * 1024 * 1024 -> ByteStringDecoder.decode(byteArrayOf(), 95)
                else -> oO0oOo00.o00O0oO(byteArrayOf(), 156)
            } + oO0oOo00.o00O0oO(byteArrayOf(), 183)
        )
        resultCallback?.accept(show)
    }

    override fun prepare(consumer: Consumer<Boolean>) {
        // There is nothing to prepare, so readiness is reported at once.
        consumer.accept(true)
    }

    override fun showResult(consumer: Consumer<Boolean>) {
        (mModel as ScenesViewModel).playResultAnimation(binding.lottieView, consumer)
    }

    override fun startScan(consumer: Consumer<Boolean>) {
        binding.lottieView.apply {
            cancelAnimation()
            // Limits playback to frames 0 to 69, which matches the divisor used for progress in
            // initObserver.
            setMinAndMaxFrame(0, 69)
        }
        // 添加任务列表
        val model = networkViewModel
        val owner = viewLifecycleOwner
        // Resets progress before the tasks start, so a repeated scan starts from zero.
        model.speedProgress.value = 0f
        val taskList: ArrayList<AppDatabase> = ArrayList()
        taskList.add(AppDatabase(ByteStringDecoder.decode(byteArrayOf(), 214), FastQueryFragment(model, null)))
        taskList.add(AppDatabase(oO0oOo00.o00O0oO(byteArrayOf(), 151), DragView(model, owner, null)))
        taskList.add(AppDatabase(oO0oOo00.o00O0oO(byteArrayOf(), 61), RecipeDetail(model, null)))
        val record = EntryGroup(ByteStringDecoder.decode(byteArrayOf(), 147), "", taskList)
        EventReporter.onEvent(oO0oOo00.o00O0oO(byteArrayOf(), 162))
        // Set before the tasks run; onDestroyView reports an event if the view goes away while
        // this is still true.
        networkViewModel.isScanning = true
        binding.taskPanel.visibility = View.VISIBLE
        // Adding TaskFragment through childFragmentManager ties it to this fragment's lifetime.
        FragmentNavigator.showFragment(
            childFragmentManager,
            TaskFragment(),
            R.id.task_layout,
            ""
        )
        (mModel as ScenesViewModel).startTasks(
            record,
            TripleCallback { t, u, pass ->
                Logger.logInfo(
                    ByteStringDecoder.decode(byteArrayOf(), 217),
                    oO0oOo00.o00O0oO(byteArrayOf(), 147) + t +
                        oO0oOo00.o00O0oO(byteArrayOf(), 53) + u +
                        oO0oOo00.o00O0oO(byteArrayOf(), 143) + pass
                )
                // With t = 3, this branch runs once u reaches 2; any later callback with u at
                // least 2 runs it again.
                if (u >= t - 1) {
                    (mModel as ScenesViewModel).playScanEndAnimation(binding.lottieView, consumer)
                    networkViewModel.isScanning = false
                    consumer.accept(true)
                }
            }
        )
    }

    override fun onDestroyView() {
        // The event fires only when the view is torn down while a scan is still in progress.
        if (networkViewModel.isScanning) {
            EventReporter.onEvent(ByteStringDecoder.decode(byteArrayOf(), 64))
        }
        super.onDestroyView()
    }
}
