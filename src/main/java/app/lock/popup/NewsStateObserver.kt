package app.lock.popup

import androidx.lifecycle.Observer
import app.host.LockHost
import app.registry.HostRegistry
import app.stat.Stat
import com.tz.gg.zz.lock.empty.NewsState

class NewsStateObserver<T>(private val host: LockHost) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val state = t as NewsState?
        if (state != null && state.ordinal == 2) {
            // decode both strings in place: chained XOR from the tail, key on the first byte
            val bs = byteArrayOf()
            for (i in 17 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (227 xor bs[0].toInt()).toByte()
            Stat.onEventWithValue(String(bs, Charsets.UTF_8), host.stringFor(237))
            val bs1 = byteArrayOf()
            for (i in 18 downTo 1) {
                bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
            }
            bs1[0] = (bs1[0].toInt() xor 222).toByte()
            Stat.onEvent(String(bs1, Charsets.UTF_8))
            HostRegistry.of(host).register(HostCallback(host))
        }
    }
}
