package app.ad.fragment

import androidx.fragment.app.Fragment
import app.bootstrap.Analytics
import app.component.ComponentHolder
import app.config.remote.RemoteConfig
import app.fragment.route.FragmentFactory
import app.fragment.route.FragmentRouter
import app.launch.ActivityLauncher
import app.model.Consumer
import base.core.common.metrics.ScreenMetrics
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath
import o00000oO.oo0O00.oO0oOo00

class AdStatusFragmentFactory(
    @JvmField val flowSource: FragmentRouter.RouteRequest,
) : FragmentFactory {

    override fun attachTo(launcher: ActivityLauncher) {
        launcher.sortKey = 17
        launcher.setAds(ScreenMetrics.range(), ScreenMetrics.range(), ScreenMetrics.range(), ScreenMetrics.range())
        launcher.animation = true
    }

    override fun createFragment(context: RemoteConfig.FeedEntry, holder: ComponentHolder): Fragment {
        val path = flowSource.asFlowPath()
        // Each byte is XOR-chained with the one before it; undo from the end.
        val eventBytes = byteArrayOf()
        for (i in 19 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 57).toByte()
        Analytics.dispatchEvent(String(eventBytes, oO0oOo00.oO0oOo00), path.param)
        val nameBytes = byteArrayOf()
        for (i in 8 downTo 1) {
            nameBytes[i] = (nameBytes[i].toInt() xor nameBytes[i - 1].toInt()).toByte()
        }
        nameBytes[0] = (nameBytes[0].toInt() xor 138).toByte()
        return AdContainerFragment.FACTORY.newInstance(
            String(nameBytes, oO0oOo00.oO0oOo00),
            AdStatusHandler<AdStatus?>(path)
        )
    }

    class AdStatusHandler<T>(private val path: FlowPath) : Consumer<AdStatus?> {
        override fun accept(status: AdStatus?) {
            when (status?.ordinal) {
                3 -> {
                    val bytes = byteArrayOf()
                    for (i in 17 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 21).toByte()
                    Analytics.dispatchEvent(String(bytes, oO0oOo00.oO0oOo00), path.param)
                }

                4 -> {
                    val bytes = byteArrayOf()
                    for (i in 18 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 116).toByte()
                    Analytics.dispatchEvent(String(bytes, oO0oOo00.oO0oOo00), path.param)
                }

                6 -> {
                    val bytes = byteArrayOf()
                    for (i in 24 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 41).toByte()
                    Analytics.dispatchEvent(String(bytes, oO0oOo00.oO0oOo00), path.param)
                }

                else -> {

                }
            }
        }
    }

    companion object {
        init {
            // Decodes a string at class load; the result is not used.
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 179).toByte()
            String(bytes, oO0oOo00.oO0oOo00)
        }
    }
}
