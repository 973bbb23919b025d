package app.lock.popup

import strings.codec.StringDecoder
import androidx.lifecycle.Observer
import app.host.LockHost
import app.registry.HostRegistry
import app.bootstrap.ListenerDispatcher as Stat
import com.tz.gg.zz.lock.empty.NewsState

class NewsStateObserver<T>(private val host: LockHost) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val state = t as NewsState?
        if (state != null && state.ordinal == 2) {
            // decode both strings in place: chained XOR from the tail, key on the first byte
            Stat.onEventWithValue(StringDecoder.decode(byteArrayOf(), 227), host.stringFor(237))
            Stat.onEvent(StringDecoder.decode(byteArrayOf(), 222))
            HostRegistry.of(host).register(HostCallback(host))
        }
    }
}
