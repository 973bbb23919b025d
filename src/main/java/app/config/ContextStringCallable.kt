/*
 * Resolves a string setting on each call by asking AdViewRegistry with the stored context and key,
 * and returns defaultValue whenever that lookup yields null.
 */
package app.config

import android.content.Context
import app.sdk.registry.AdViewRegistry
import java.util.concurrent.Callable

open class ContextStringCallable(
    @JvmField val context: Context,
    @JvmField val key: String,
    @JvmField val defaultValue: String
) : Callable<String> {
    override fun call(): String {
        return AdViewRegistry.resolve(context, key, defaultValue) ?: defaultValue
    }
}
