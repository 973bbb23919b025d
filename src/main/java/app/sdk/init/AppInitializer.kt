/*
 * Starts remote configuration at most once per instance and reacts to configuration results by
 * launching background coroutines. ConfigListener logs each result. For the first two CFGTYPE
 * ordinals it launches a fetch or load coroutine on Dispatchers.IO when the code is SUCCESS or
 * when the matching repository slot has no current value.
 */
package app.sdk.init

import android.app.Application
import app.log3.TaggedLogger
import app.storage.files.CacheRoot
import ads.splash.loader.AdLogTag
import ads.splash.loader.ScreenController
import ad.source.config.ConfigLoadCoroutine
import ad.source.config.ConfigFetchCoroutine
import app.net.setup.http.LaunchContinuation
import app.remote.setup.RemoteConfigCenter
import app.remote.setup.listener.ConfigResultListener
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class AppInitializer {
    @JvmField
    val initialized = AtomicBoolean(false)

    fun initialize(application: Application) {
        // compareAndSet lets exactly one caller flip the flag; it is never reset, so later or
        // concurrent calls do nothing.
        if (initialized.compareAndSet(false, true)) {
            RemoteConfigCenter.init(application)
        }
    }

    inner class ConfigListener : ConfigResultListener {
        override fun onConfigResult(cfgtype: CFGTYPE?, cfgcode: CFGCODE?) {
            TaggedLogger.info(CacheRoot,
                StringDecoder.decode(byteArrayOf(), 160),
                StringDecoder.decode(byteArrayOf(), 223) + cfgtype + TextDecoder.decode(byteArrayOf(), 73) + cfgcode
            )
            // Only the first two config types (by declaration order) trigger a reload
            when (cfgtype?.ordinal) {
                0 -> {
                    // A null or non-SUCCESS code gives false, so the fetch then depends only on
                    // providers being empty.
                    val success = cfgcode == CFGCODE.SUCCESS
                    TaggedLogger.info(AdLogTag,
                        TextDecoder.decode(byteArrayOf(), 200),
                        TextDecoder.decode(byteArrayOf(), 232) + success
                    )
                    // Launched in GlobalScope, so the coroutine is not tied to any caller's
                    // lifetime.
                    if (success || ScreenController.AdRepository.getInstance().providers.current() == null) GlobalScope.launch(Dispatchers.IO, block = LaunchContinuation(ConfigFetchCoroutine(null), null))
                }

                1 -> {
                    val success = cfgcode == CFGCODE.SUCCESS
                    TaggedLogger.info(AdLogTag,
                        StringDecoder.decode(byteArrayOf(), 213),
                        StringDecoder.decode(byteArrayOf(), 39) + success
                    )
                    // Same rule as ordinal 0, but it checks hostStack and runs
                    // ConfigLoadCoroutine.
                    if (success || ScreenController.AdRepository.getInstance().hostStack.current() == null) GlobalScope.launch(Dispatchers.IO, block = LaunchContinuation(ConfigLoadCoroutine(null), null))
                }

                else -> {}
            }
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so only one instance is ever created.
         */
        val instance: AppInitializer by lazy { AppInitializer() }
        init { StringDecoder.decode(byteArrayOf(), 77) }
    }
}
