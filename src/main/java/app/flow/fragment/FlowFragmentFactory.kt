package app.flow.fragment

import androidx.fragment.app.Fragment
import app.model.Consumer
import app.launch.ActivityLauncher
import app.fragment.route.FragmentFactory
import app.ad.fragment.AdContainerFragment
import app.fragment.route.RouteRequest
import app.main.core.bootstrap.Analytics
import app.main.core.bootstrap.session.feed.FeedConfig
import app.main.core.component.holder.ComponentHolder
import strings.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

class FlowFragmentFactory(
    val flowRepository: RouteRequest
) : FragmentFactory {
    override fun attachTo(launcher: ActivityLauncher) {
        launcher.sortKey = 80
        launcher.setRange(0, 0, 0, 0)
        launcher.enabled = true
    }

    companion object {
        init {
            // Decodes a string whose value is never used
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (231 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

    override fun createFragment(entry: FeedConfig.FeedEntry, holder: ComponentHolder): Fragment {
        val flowPath = flowRepository.toFlowPath()
        // Decodes the event name in place
        val bytes = byteArrayOf()
        for (i in 20 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (228 xor bytes[0].toInt()).toByte()
        Analytics.dispatchEvent(String(bytes, Charsets.UTF_8), flowPath.param)
        return AdContainerFragment.newInstance(
            StringDecoder.decode(
                byteArrayOf(),
                225
            ), FlowPathStatusListener(flowPath)
        )
    }

    class FlowPathStatusListener<T>(private val path: FlowPath) : Consumer<T> {
        override fun accept(arg: T) {
            val status = arg as AdStatus?
            if (status != null) {
                // Reports an event for the statuses at these ordinals
                when (status.ordinal) {
                    3 -> {
                        val bytes = byteArrayOf()
                        for (i in 18 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (133 xor bytes[0].toInt()).toByte()
                        Analytics.dispatchEvent(String(bytes, Charsets.UTF_8), path.param)
                    }

                    4 -> {
                        val bytes = byteArrayOf()
                        for (i in 19 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (93 xor bytes[0].toInt()).toByte()
                        Analytics.dispatchEvent(String(bytes, Charsets.UTF_8), path.param)
                    }

                    6 -> {
                        val bytes = byteArrayOf()
                        for (i in 19 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        bytes[0] = (56 xor bytes[0].toInt()).toByte()
                        Analytics.dispatchEvent(String(bytes, Charsets.UTF_8), path.param)
                    }
                }
            }
        }

    }
}
