package app.sdk.registry

import android.content.Context
import app.base.data.meta.MetaDataReader

/** Reads a value of the app's manifest meta-data under the name the config's callables (app.config) use. */
object AdViewRegistry {

    @JvmStatic
    fun resolve(context: Context, key: String, defaultValue: String): String? =
        MetaDataReader.read(context, key, defaultValue)
}
