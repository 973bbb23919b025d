/*
 * Holds a context, a name, the remote ad SDK config and an enabled flag for a loader.
 */
package app.ad.feed

import android.content.Context
import app.config.remote.AdSdkConfig

class LoaderConfig(
    val context: Context,
    val name: String,
    val store: AdSdkConfig,
    val enabled: Boolean
) {
    fun getActivity(): Context? {
        return context
    }
}
