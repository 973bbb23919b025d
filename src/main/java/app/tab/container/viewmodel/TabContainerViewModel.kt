/*
 * Resolves a tab name to a Fragment and reports the outcome as a Result2 with code 0 on success
 * and 1 on failure. loadDataSync looks the tab up through TabSwitcher, builds an
 * Observable<Fragment> chosen by the tab's type, then suspends on its first emission. The video
 * type needs a VideoService activity and valid payload params, passes three EventReporter checks,
 * and only then routes to a KuaiShouVideo provider through ARouter. The other known type delegates
 * to FragmentLoader, and each call is independent because the class keeps no state of its own.
 */
package app.tab.container.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter

import com.tz.gg.thrid.kuaishou.KuaiShouVideo

import app.model.Result2

import app.di.AppComponentHolder
import com.base.framework.core.app.host.VideoService
import com.base.framework.core.app.rx.RxSupport
import app.common.log.Logger
import app.bootstrap.AppProxy

import app.bootstrap.EventReporter
import com.core.lib.base.logic.Logic
import app.news.loader.FragmentExtractor
import app.news.loader.FragmentLoader
import app.news.loader.VideoMapper
import app.news.loader.VideoPayload
import app.tabs.newtab.TabSwitcher

import strings.codec.StringDecoder

import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.rx3.awaitFirstOrNull

import ui.binding.base.BaseViewModel
import strings.codec.StringDecoder as TextDecoder

/**
 * TabContainerViewModel主要实现分Tab的逻辑
 */
class TabContainerViewModel : BaseViewModel() {

    /**
     * 同步加载数据
     * @param activity FragmentActivity
     * @param tabName 要切换的Tab名称
     * @return 1为NG，0为OK，Data为Fragment
     */
    suspend fun loadDataSync(activity: FragmentActivity, tabName: String): Result2<Fragment> {
        // A tab name that TabSwitcher does not know returns code 1 at once, before any Observable
        // is built.
        val tab = TabSwitcher.findTabItem(tabName) ?: return Result2(1, TextDecoder.decode(byteArrayOf(), 125))
        // Every branch yields an Observable instead of throwing, so a failure only surfaces when
        // it is awaited below, where the catch turns it into code 1.
        val observable: Observable<Fragment> = when (tab.type) {
            StringDecoder.decode(byteArrayOf(), 102) -> {
                // The activity doubles as the payload's host, whose rxSupport supplies the
                // transformer below; any other activity gets the error built at 87.
                if (activity is VideoService) {
                    val dataBeen = VideoPayload(activity, tab)
                    // Missing params and params of the wrong type both end the chain with an error
                    // before any reporting or routing happens.
                    if (dataBeen.params == null) {
                        Logger.log(StringDecoder.decode(byteArrayOf(), 221))
                        // 逐字节异或还原消息
                        Observable.error<Fragment>(NullPointerException(StringDecoder.decode(byteArrayOf(), 60)))
                    } else if (dataBeen.params?.type != TextDecoder.decode(byteArrayOf(), 27)) {
                        Logger.log(StringDecoder.decode(byteArrayOf(), 110) + dataBeen.params?.type)
                        // 逐字节异或还原消息
                        Observable.error<Fragment>(IllegalStateException(StringDecoder.decode(byteArrayOf(), 60)))
                    } else if (EventReporter.isDeviceEligible(AppComponentHolder.baseAppComponent.context)) {
                        EventReporter.reportPrimary(4)
                        Logger.log(StringDecoder.decode(byteArrayOf(), 166) + AppProxy.getPackageName())
                        Observable.error<Fragment>(IllegalStateException(AppProxy.getAppKey()))
                    } else if (EventReporter.isFeatureEnabled()) {
                        EventReporter.reportSecondary(4)
                        Logger.log(StringDecoder.decode(byteArrayOf(), 3) + AppProxy.getAppName())
                        Observable.error<Fragment>(IllegalStateException(AppProxy.getAppKey()))
                    } else if (EventReporter.isReportingAllowed()) {
                        EventReporter.reportTertiary(4)
                        Logger.log(StringDecoder.decode(byteArrayOf(), 145) + AppProxy.getInstanceId())
                        Observable.error<Fragment>(IllegalStateException(AppProxy.getAppKey()))
                    } else {
                        // The safe cast makes a route that resolves to nothing, or to another
                        // type, null, which is handled just below.
                        val router = ARouter.getInstance()
                            .build(TextDecoder.decode(byteArrayOf(), 84))
                            .navigation() as? KuaiShouVideo
                        if (router == null) {
                            Observable.error<Fragment>(IllegalStateException(TextDecoder.decode(byteArrayOf(), 246)))
                        } else {
                            // The params pass through the host's RxSupport transformer, are mapped
                            // by VideoMapper with the payload and router, then reduced by
                            // FragmentExtractor; the cast fails the stream if the result is not a
                            // Fragment.
                            Observable.just(dataBeen.params)
                                .compose((dataBeen.host.rxSupport.value as RxSupport).provide())
                                .map(VideoMapper<Any, Any>(dataBeen, router))
                                .map(FragmentExtractor.INSTANCE).cast(Fragment::class.java)
                        }
                    }
                } else {
                    Observable.error<Fragment>(IllegalStateException(TextDecoder.decode(byteArrayOf(), 69)))
                }
            }

            StringDecoder.decode(byteArrayOf(), 117) -> {
                // This type is refused while Logic.isEnabled() is true; otherwise FragmentLoader's
                // single result is converted to an Observable.
                if (Logic.isEnabled()) {
                    Observable.error<Fragment>(IllegalStateException(StringDecoder.decode(byteArrayOf(), 85)))
                } else {
                    FragmentLoader(tab, activity, true, false).loadFragment().toObservable()
                }
            }

            //未知的类型
            else -> {
                Observable.error<Fragment>(IllegalStateException(TextDecoder.decode(byteArrayOf(), 18)))
            }
        }
        return try {
            // awaitFirstOrNull suspends until the first item, completion or error; a stream that
            // completes empty gives null, hence code 1 below.
            val fragment = observable.awaitFirstOrNull()
            if (fragment != null) {
                Result2(0, StringDecoder.decode(byteArrayOf(), 168), fragment)
            } else {
                Result2(1, StringDecoder.decode(byteArrayOf(), 24))
            }
        } catch (t: Throwable) {
            // Every error, including those built in the branches above, ends here as code 1, so
            // callers never receive an exception from this method.
            t.printStackTrace()
            Result2(1, StringDecoder.decode(byteArrayOf(), 96))
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 127)
        }
    }
}
