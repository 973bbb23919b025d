/*
 * Shows a home-screen header that starts a file scan, shows its result and routes taps by scan
 * state. initData builds a FileCleaner, observes its result queue and either submits the scan
 * right away or shows the idle layout, depending on a storage permission check. Each queue update
 * stores the page, sets selectedPosition from the page's capacity and redraws through bindItem or
 * showConvertState. The shared click listener reads selectedPosition to resume a task, open a
 * scene or ask for storage access. Lists are handed to later screens through the shared DataCache
 * singleton.
 */
package app.home.header

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.bootstrap.ListenerDispatcher
import app.common.cache.DataCache
import app.common.format.SizeFormatter
import app.context.AppContext as AppContextProvider
import app.home.R
import app.junk.scan.FileCleaner
import scheduler.tasks.TaskScheduler
import app.model.AppDatabase
import app.model.Collection2
import app.model.Tile
import app.model.Track
import app.logging.PermissionGate
import app.route.util.RouteNavigator
import app.route.util.ViewClicks
import app.scan.impl.UserAppScanFallback
import app.storage2.StoragePermissionUtils
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder as EventHelper
import ui.binding.base.BaseBindingFragment
import ui.binding.base.BaseViewModel
import app.ui.guide.GuideOverlay
import app.ui.scanning.binding.ScanningBaseBinding
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import strings.codec.StringDecoder

class HeaderFragment : BaseBindingFragment<ScanningBaseBinding, SceneViewModel>() {
    /**
     * Click state: -1 means nothing found, 101 resumes the task and 102 opens the result scene;
     * any other value asks for storage access. Set by the queue observer and reset to -1 by
     * bindItem.
     */
    private var selectedPosition = -1
    /**
     * lazy calls ModelFactory once, on first read of model, and keeps that GuideOverlay.
     */
    private val model by lazy(ModelFactory)
    /**
     * Latest page from the cleaner's queue; stays null until the first update arrives.
     */
    private var pageInfo: AppDatabase? = null
    /**
     * The cleaner built in initData. dismissSelection and the 101 branch do nothing while it is
     * null.
     */
    private var currentItem: FileCleaner? = null

    override fun getLayoutId() = R.layout.cleanup_fragment_home_header
    /**
     * Scoping to the activity means every fragment there that asks for SceneViewModel through this
     * provider gets the same instance.
     */
    override fun getViewModel(): BaseViewModel {
        val mSceneViewModel = ViewModelProvider(requireActivity(), ViewModelFactory()).get(SceneViewModel::class.java)
        return mSceneViewModel
    }

    override fun initData() {
        // 发起扫描
        val m = ArrayList<Any>()
        // The cleaner scans only the items in this list.
        m.add(UserAppScanFallback())
        val builder = FileCleaner.Builder().apply {
            setScanType(1)
            setItems(m)
            callback = null
        }
        val cleaner = FileCleaner(builder)
        currentItem = cleaner

        // 读取扫描结果数据
        cleaner.queue?.observe(this) { page ->
            pageInfo = page
            // A null page gives -1. If capacity is 102 but lastUpdated is 0, bindItem then resets
            // this to -1, so taps go to the permission branch.
            selectedPosition = page?.capacity ?: -1
            bindItem(page?.collection)
        }

        ListenerDispatcher.onEvent(ByteStringDecoder.decode(byteArrayOf(), 183))

        // 兼容存储权限管理
        mBinding.titleSettingIv.post {
            val context: Context = requireActivity()
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(byteArrayOf(), 19)) == PackageManager.PERMISSION_GRANTED) {
                dismissSelection()
            } else {
                showConvertState()
                mBinding.contentSmartBtn.text =
                    ByteStringDecoder.decode(byteArrayOf(), 188)
            }
        }
    }

    override fun initView() {
        // 标题、文言等
        mBinding.headerBinding.toolbar.apply {
            setNavigationIcon(null)
            setTitle(AppContextProvider.getApplication().getText(R.string.app_name))
            setTitleTextColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 189)))
        }
        // Reports an event, then navigates to a route. The icon is hidden a few lines below.
        ViewClicks.onSingleClick(mBinding.titleSettingIv) {

            ListenerDispatcher.onEvent(ByteStringDecoder.decode(byteArrayOf(), 8))

            val mContext = requireContext()
            RouteNavigator.navigate(mContext, StringDecoder.decode(byteArrayOf(), 161))
        }
        val notiRemindRemain = mBinding.titleSettingIv
        notiRemindRemain.visibility = View.GONE


        // Copies the tiles of the current collection into a new list, caches it and navigates.
        // With no page yet, an empty list is cached.
        ViewClicks.onSingleClick(mBinding.scanningDescTv) {
            val collections = mutableListOf<Tile>().apply {
                pageInfo?.collection?.let { c ->
                    c.tracks?.forEachIndexed { index, item ->
                        add(item)
                    }
                }
            }

            val mContext = requireContext()
            // the shared cache is created on first use
            if (DataCache.instance == null) {
                DataCache.instance = DataCache(null)
            }
            // Not null, because the check just above creates the instance when it is missing.
            val cache = DataCache.instance!!
            cache.putData(StringDecoder.decode(byteArrayOf(), 184), collections)
            RouteNavigator.navigate(mContext, ByteStringDecoder.decode(byteArrayOf(), 11))
        }

        // Both the button and the whole content area share one listener, so a tap on either acts
        // on the current selectedPosition.
        ViewClicks.setClickListener(mBinding.contentSmartBtn, clickListener)
        ViewClicks.setClickListener(mBinding.contentContainer, clickListener)
    }

    private val clickListener = View.OnClickListener {
        when (selectedPosition) {
            // Clears the cancel flag on the scheduler's record for this cleaner's task id. With no
            // record for that id, nothing happens.
            101 -> {
                currentItem?.let {
                    val instance = TaskScheduler.getInstance()
                    val localFileInfo = instance.localFileInfo[it.taskId]
                    localFileInfo?.mCancel?.set(false)
                }
            }
            102 -> {
                // Only a tap on the button reports this event, not a tap on the container.
                if (it == mBinding.contentSmartBtn) {
                    ListenerDispatcher.onEvent(ByteStringDecoder.decode(byteArrayOf(), 54))
                }

                // Flattens the tracks nested inside each top-level track into one list for the
                // scene. Tracks whose nested list is null add nothing.
                val collections = mutableListOf<Track>().apply {
                    pageInfo?.collection?.let { c ->
                        c.tracks?.forEach { track ->
                            val position = track.position
                            track.tracks?.let { addAll(it) }
                        }
                    }
                }

                val context = requireContext()
                if (DataCache.instance == null) {
                    DataCache.instance = DataCache(null)
                }
                val cache = DataCache.instance!!
                cache.putData(StringDecoder.decode(byteArrayOf(), 177), collections)
                // The scene reads its list back from DataCache, so putData must run before
                // startScene.
                ScenesManager.getInstance().startScene(context, 10)
            }
            else -> {
                if (it == mBinding.contentSmartBtn) {
                    val anim = mBinding.contentAnim
                    ListenerDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 156))
                }
                // On scoped storage the user first goes through navigateWithCallback. The scan is
                // submitted only if that callback reports true and the later permission result
                // then arrives.
                if (StoragePermissionUtils.isScopedStorage()) {
                    val context: Context = requireContext()
                    StoragePermissionUtils
                        .navigateWithCallback(context, StringDecoder.decode(byteArrayOf(), 56)) {
                            val hasFullStorage = it as Boolean
                            if (hasFullStorage) {
                                PermissionGate.onActivityResultOf(requireActivity()) {
                                    dismissSelection()
                                }
                            }
                        }
                } else {
                    // Without scoped storage the permission result goes straight to the gate, and
                    // only a true result submits the scan.
                    PermissionGate.onActivityResultOf(requireActivity()) {
                        val hasStoragePermission = it as Boolean
                        if (hasStoragePermission == true) {
                            dismissSelection()
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the cleaner to the scheduler, which starts the scan whose results later reach the
     * queue observer.
     */
    private fun dismissSelection() {
        currentItem?.let {
            TaskScheduler.getInstance().submit(it)
        }
    }

    /**
     * An object that implements Function0, so it can be passed straight to lazy as the
     * initializer.
     */
    private object ModelFactory : Function0<GuideOverlay> {
        override operator fun invoke(): GuideOverlay {
            return GuideOverlay()
        }
    }

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        // super creates the binding, so mBinding can be used only after this call.
        val view = super.onCreateRootView(inflater, container)
        mBinding.headerBinding.bgHeader.setBackgroundResource(android.R.color.transparent)
        mBinding.headerBinding.toolbar.apply {
            setNavigationIcon(null)
            setTitle(AppContextProvider.getApplication().getText(R.string.app_name))
            setTitleTextColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 99)))
        }
        // Builds event params with the label, adds the label again under a second key, reports
        // them through ListenerDispatcher, then opens a titled route.
        ViewClicks.onSingleClick(mBinding.titleRemindIv) {
            val label = StringDecoder.decode(byteArrayOf(), 178)
            val params = EventHelper.buildParams(byteArrayOf(), 208, label)
            params.put(StringDecoder.decode(byteArrayOf(), 172), label)
            EventHelper.report(byteArrayOf(), 237, ListenerDispatcher, params)

            val mContext = requireContext()
            RouteNavigator.navigateWithTitle(
                mContext,
                StringDecoder.decode(byteArrayOf(), 199),
                StringDecoder.decode(byteArrayOf(), 146)
            )
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is still used after super.onDestroyView, to stop the header animation.
        mBinding.contentAnim.clearAnimation()
    }

    /**
     * Chooses the layout from lastUpdated. A null collection or 0 gives the idle layout and sets
     * selectedPosition to -1. Any other value is formatted both as a size and as a date, and the
     * red result layout is shown.
     */
    private fun bindItem(data: Collection2?) {
        val size = data?.lastUpdated ?: 0L
        if (size == 0L) {
            selectedPosition = -1
            showConvertState()
        } else {
            mBinding.contentSmartBtn.text =
                ByteStringDecoder.decode(byteArrayOf(), 222)
            mBinding.scanningDescTv.text =
                ByteStringDecoder.decode(byteArrayOf(), 30)
            mBinding.scanningSizeTv.text = SizeFormatter.formatSize(size)
            mBinding.scanningUnitTv.text = SizeFormatter.formatDate(size)
            mBinding.bgHeader.setBackgroundColor(Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 131)))
            mBinding.contentSmartBtn.background = resources.getDrawable(R.drawable.bg_line_red)
            mBinding.contentAnim.playAnimation()
            mBinding.scanNormalIv.visibility = View.GONE
            mBinding.scanningSizeTv.visibility = View.VISIBLE
            mBinding.scanningUnitTv.visibility = View.VISIBLE
        }
    }

    /**
     * Idle layout: default button background and label, icon visible, size and unit hidden. Used
     * when nothing was found and when permission is missing at start.
     */
    fun showConvertState() {
        mBinding.contentSmartBtn.text =
            ByteStringDecoder.decode(byteArrayOf(), 201)
        mBinding.scanningDescTv.text =
            StringDecoder.decode(byteArrayOf(), 146)
        mBinding.bgHeader.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 56)))
        mBinding.contentSmartBtn.background = resources.getDrawable(R.drawable.bg_line)
        mBinding.contentAnim.playAnimation()
        mBinding.scanNormalIv.visibility = View.VISIBLE
        mBinding.scanningSizeTv.visibility = View.GONE
        mBinding.scanningUnitTv.visibility = View.GONE
    }
}
