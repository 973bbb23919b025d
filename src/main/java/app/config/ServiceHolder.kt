/*
 * Keeps one shared ServiceHolder, created on the first Provider.get() call, whose receiver,
 * resolver and config stay null until callers assign them.
 */
package app.config

import app.config.components.ComponentHolder
import app.config.components.Store
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder

class ServiceHolder {
    @JvmField
    var receiver: Store? = null

    @JvmField
    var resolver: ComponentHolder? = null

    @JvmField
    var config: ConfigOptions? = null

    @JvmField
    var label: String = ByteStringDecoder.decode(byteArrayOf(), 177)

    companion object Provider {
        @JvmField
        val providerLazy = lazy { ServiceHolder() }

        init {
            StringDecoder.decode(byteArrayOf(), 141)
        }

        fun get(): ServiceHolder = providerLazy.value
    }
}
