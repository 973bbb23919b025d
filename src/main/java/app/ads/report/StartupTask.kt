package app.ads.report

import app.auth.session.refresh.SessionManager
import strings.codec.StringDecoder

internal class StartupTask {

    suspend fun run() {
        val eligible = SessionManager.instance.session?.remoteConfig?.let {
            SplashAdLoader.instance.component.isBlocked(true)
        } ?: false

        if (eligible) {
            synchronized(ComponentHolder.host) {
                val entry = ComponentHolder.cachedEntry
                if (entry != null && entry.value != null && !entry.flag) {
                    // Decode the embedded message in place
                    val bs = byteArrayOf()
                    for (i in 28 downTo 1) {
                        bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    }
                    bs[0] = (bs[0].toInt() xor 165).toByte()
                    ComponentHolder.host.logger.info(String(bs, Charsets.UTF_8))
                } else {
                    val createdEntry = ComponentHolder.Entry().apply {
                        value = ComponentHolder.host.createDefaultTag()
                        ComponentHolder.host.logger.info(
                            StringDecoder.decode(byteArrayOf(), 103) + "${value?.dpId}]"
                        )
                    }
                    ComponentHolder.cachedEntry = createdEntry
                }
            }

            ComponentHolder.host.refresh()
        } else {
            // Decode the embedded message in place
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 135).toByte()
            ComponentHolder.host.logger.warn(String(bs, Charsets.UTF_8))
        }
    }

}
