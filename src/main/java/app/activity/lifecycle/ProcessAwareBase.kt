/*
 * Base application delegate that sets up configuration, debugging, logging and error reporting for
 * whichever process it runs in, with subclasses supplying the configuration through createSource.
 * loadData stores a fresh ConfigOptions and its name in the ServiceHolder singleton. initialize
 * builds another ConfigOptions to read its enabled flag, gives CacheDebugger a provider for the
 * application context, and runs a LoggerSetup whose name carries the current process suffix. It
 * then installs an ErrorReporting handler that forwards errors to AdViewRegistry.
 */
package app.activity.lifecycle

import android.app.Application
import android.content.Context
import java.util.concurrent.Callable
import app.config.ConfigOptions
import app.config.ServiceHolder
import app.bootstrap.AppProxy
import app.bootstrap.CacheDebugger
import app.intent.HandlerProvider
import errors.reporting.ErrorHandler
import errors.reporting.ErrorReporting
import platform.base.ApplicationDelegate
import app.common.log.Logger.AdViewRegistry
import platform.logging.LoggerSetup
import platform.process.ProcessInfo
import strings.codec.StringDecoder as StringConcat
import strings.codec.StringDecoder
import strings.codec.StringDecoder as StringCipher

abstract class ProcessAwareBase(application: Application) :
    ApplicationDelegate(application), HandlerProvider {

    init {
        StringCipher.decode(byteArrayOf(), 218)
    }

    var processName: String = ""
    var ready: Boolean = false

    companion object {
        init {
            StringCipher.decode(byteArrayOf(), 54)
        }

        /**
         * Either logs one info line, when the AppProxy singleton reports it is enabled, or calls
         * startOnce on it; only one of the two happens per call.
         */
        fun initStorage(target: ProcessAwareBase) {
            val proxy = AppProxy.instance
            if (proxy.isEnabled()) {
                val logger = AdViewRegistry.logger(StringDecoder.decode(byteArrayOf(), 28))
                // The message bytes are decoded in place before logging
                logger.info(StringDecoder.decode(byteArrayOf(), 102))
            } else {
                proxy.startOnce()
            }
        }
    }

    override fun attachBaseContext(target: Context) {
        StringDecoder.decode(byteArrayOf(), 145)
        super.attachBaseContext(target)
    }

    override fun loadData() {
        val source = createSource()
        val holder = ServiceHolder.instance
        holder.options = source
        // The name is read once, by calling nameProvider, and stored as a value.
        holder.name = source.nameProvider.call()
    }

    override fun prepare() {
        StringDecoder.decode(byteArrayOf(), 178)
        super.prepare()
    }

    override fun initialize() {
        // createSource is called again here instead of reusing the instance that loadData stored.
        ready = createSource().enabled

        val debugger = CacheDebugger.instance

        // Each call to the provider returns this delegate's application.
        CacheDebugger.contextProvider = object : Callable<Context> {
            @Throws(Exception::class)
            override fun call(): Context = application
        }
        CacheDebugger.debugOverride = ready
        val processName = ProcessInfo.currentName()

        // For a name such as "com.example:remote" the suffix is "remote", so baseName and "remote"
        // go to StringConcat.finish. For "com.example" the suffix is empty and baseName alone is
        // used.
        val extractedProcessName = extractProcessSuffix(processName)
        val baseName = StringDecoder.decode(byteArrayOf(), 143)
        val suffix = if (extractedProcessName.isEmpty()) {
            baseName
        } else {
            StringConcat.finish(byteArrayOf(), 18, StringConcat.begin(baseName), extractedProcessName)
        }

        val session = LoggerSetup(application, suffix, debugger.isDebuggable())

        session.run()

        AdViewRegistry.loggerSetup = session
        AdViewRegistry.defaultTag = baseName
        AdViewRegistry.log(StringDecoder.decode(byteArrayOf(), 207))

        // Each reported error is logged twice: once as a message, which falls back to a fixed
        // decoded text when the localized message is null, and once with its throwable.
        ErrorReporting.handler = object : ErrorHandler {
            override fun onError(localizedMessage: String?, throwable: Exception) {
                AdViewRegistry.logError(localizedMessage ?: StringDecoder.decode(byteArrayOf(), 148))
                AdViewRegistry.logException(throwable, StringDecoder.decode(byteArrayOf(), 204))
            }
        }
    }

    protected abstract fun createSource(): ConfigOptions

    /**
     * Text after the first colon is returned only when that colon is past index 0. An empty name,
     * a name with no colon, or one such as ":x" all give "".
     */
    private fun extractProcessSuffix(processName: String): String {
        return if (processName.isEmpty()) {
            ""
        } else {
            val colonIndex = processName.indexOf(':')
            if (colonIndex > 0) processName.substring(colonIndex + 1) else ""
        }
    }
}
