/*
 * Keeps a lazily built AppInfoImpl and an SdkInfo config, with one shared ModuleHolder created on
 * first access to sharedLazy.
 */
package app.cache.holder

import app.cache.holder.feature.AppInfoImpl
import app.core.api.SdkInfo
import strings.codec.StringDecoder as StringCodec

class ModuleHolder {

    val lazyHolder = lazy { AppInfoImpl() }

    lateinit var config: SdkInfo

    companion object {
        val sharedLazy = lazy { ModuleHolder() }

        init {
            // decoded value is not used
            StringCodec.decode(byteArrayOf(), 120)
        }
    }
}
