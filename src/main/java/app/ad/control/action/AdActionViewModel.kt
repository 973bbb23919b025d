/*
 * Handles a click on an action item in two stages. First, it clears a track's number and album. If
 * pendingItems is set, it saves them through the repository as a timestamped Playlist and
 * publishes the index. Then it branches on the track's type. Types 0 to 3 report a screen view
 * and, if the session's matching feature switch is on, send a local broadcast or start an H5Play
 * found through ARouter; otherwise they post a toast. Types 4 and 5 build a parameter object, pass
 * it with Analytics.instance to a call and navigate through RouteNavigator.
 */
package app.ad.control.action

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.pipe.h5.H5Play
import java.util.Date
import ui.binding.base.BaseViewModel
import app.ui.toast.ToastUtils
import app.model.Consumer
import app.sync.store.SyncStore
import app.model.playlist.Playlist
import app.model.playlist.Track
import app.route.util.RouteNavigator
import app.bootstrap.ListenerDispatcher as Analytics
import app.auth.session.refresh.SessionManager

/**
 * The repository's repository.value is the store that persists playlists; AdViewModelFactory
 * supplies a new SyncStore each time it creates this model.
 */
class AdActionViewModel(private val repository: SyncStore) : BaseViewModel() {

    // 列表数据
    val listLiveData = androidx.lifecycle.MutableLiveData<List<Any>>()

    // 记录最近一次处理的索引
    val countLiveData = androidx.lifecycle.MutableLiveData<Int>()

    // 广告状态的消费者
    val statusConsumer: Consumer<AdStatus> = AdStatusLogger

    // 声明待处理的歌曲列表
    var pendingItems: List<Track>? = null

    /**
     * 处理按钮点击事件
     * @param context 上下文对象
     * @param index 索引
     * @param singleItem 歌曲项
     */
    fun handleAction(context: Context, index: Int, singleItem: Track) {
        // 重置歌曲的索引号和专辑信息
        if (singleItem.trackNumber != 0 || singleItem.album.isNotEmpty()) {
            // This is reached when either field is off its default, for example trackNumber 3 with
            // an empty album. The caller's Track object is changed in place. A track already at 0
            // and "" skips the save and the index update. countLiveData.setValue must run on the
            // main thread.
            singleItem.trackNumber = 0
            singleItem.album = ""
            // 更新数据
            pendingItems?.let { Playlist(it, Date().time) }?.run {
                // This runs only when pendingItems is non-null. The Playlist wraps that list with
                // the current epoch milliseconds, and singleItem itself is not passed here.
                repository.repository.value.save(this)
            }
            // 记录索引
            countLiveData.setValue(index)
        }

        // 根据按钮类型执行相应的操作
        when (singleItem.type) {
            // The feature check chains safe calls after require(), so a null session or null
            // switches compares as not true and leads to the toast. A type with no matching branch
            // does nothing beyond the reset step above.
            0 -> {
                // 处理按钮类型为 0 的情况
                Analytics.instance.onScreenView(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 128))
                if (SessionManager.sessionHolder.require()?.featureSwitches()?.isFirstEntryEnabled() == true) {
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 8)))
                } else {
                    ToastUtils.postToast(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 212))
                }
            }
            // This branch follows the same pattern as type 0 but is gated by the second-entry
            // switch.
            1 -> {
                // 处理按钮类型为 1 的情况
                Analytics.instance.onScreenView(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 117))
                if (SessionManager.sessionHolder.require()?.featureSwitches()?.isSecondEntryEnabled() == true) {
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 3)))
                } else {
                    ToastUtils.postToast(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 98))
                }
            }
            2 -> {
                // 处理按钮类型为 2 的情况
                Analytics.instance.onScreenView(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 46))
                // If navigation returns something that is not an H5Play, the as? cast yields null.
                // Nothing plays and no toast is shown.
                if (SessionManager.sessionHolder.require()?.featureSwitches()?.isH5EntryEnabled() == true) {
                    (ARouter.getInstance().build(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 128)).navigation() as? H5Play)?.play(context)
                } else {
                    ToastUtils.postToast(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 225))
                }
            }
            // This branch follows the type 0 pattern but is gated by the fourth-entry switch.
            3 -> {
                // 处理按钮类型为 3 的情况
                Analytics.instance.onScreenView(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 165))
                if (SessionManager.sessionHolder.require()?.featureSwitches()?.isFourthEntryEnabled() == true) {
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 121)))
                } else {
                    ToastUtils.postToast(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 42))
                }
            }
            4 -> {
                // 处理按钮类型为 4 的情况
                val value = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 76)
                // The same value is used to build the object and is stored into it again through
                // put. Navigation below runs without any feature switch check.
                o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.ooo0OoO(byteArrayOf(), 146, value).run {
                    put(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 194), value)
                    o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oo0o0oOO(byteArrayOf(), 32, Analytics.instance, this)
                }
                RouteNavigator.navigateWithParam(
                    context,
                    o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 26),
                    o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 249)
                )
            }
            5 -> {
                // 处理按钮类型为 5 的情况
                val value = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 68)
                // This branch mirrors type 4 with different calls and arguments.
                o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oo0o0oo0(byteArrayOf(), 9, value).run {
                    put(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 61), value)
                    o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oooOO0o0(byteArrayOf(), 87, Analytics.instance, this)
                }
                RouteNavigator.navigateWithParam(
                    context,
                    oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 199),
                    oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 146)
                )
            }
        }
    }

    /**
     * The init block runs once, when the companion object is first initialized.
     */
    companion object {

        const val defaultValue = 0

        init {
            // 类加载时执行的解码调用，结果未使用
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 204)
        }
    }
}
