/*
 * Exposes an AdSdkConfig's appId as text, giving an empty string when it is null.
 */
package app.config.remote

class TextWrapper(@JvmField val source: AdSdkConfig) {
    fun getText(): String {
        return source.appId ?: ""
    }
}
