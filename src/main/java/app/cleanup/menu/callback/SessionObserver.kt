/*
 * Each new observed value is turned into a session key, its ad SDK settings are copied into
 * RouteRegistry and TextSizeSettings, and the key is then published. A null config, or a config
 * without ad SDK settings, is logged and falls back to a default key, so every call ends up
 * posting a key. Before posting, the key is filled with app metadata from AppProxy. It is then
 * wrapped in a Result2 with code 0 and posted to the registry's routeHolder, after which
 * RouteFragment verifies PagedDialog.host.
 */
package app.cleanup.menu.callback

import app.res.text.size.TextSizeSettings
import strings.codec.StringDecoder as TextDecoder

class SessionObserver<T>(
    val holder: DownloadServiceHolder
) : app.observe.ValueObserver<T> {
    override fun onChanged(value: T?) {
        // A null value passes through to the fallback path. A non-null value that is not a
        // ConfigSnapshot throws ClassCastException at this cast.
        val config = value as app.auth.session.refresh.ConfigSnapshot?

        var sessionKey: app.ui.session.SessionKey?

        if (config == null) {
            app.crash.report.Logger.logInfo(
                app.strings.StringDecoder.decode(
                    byteArrayOf(),
                    224
                ),
                TextDecoder.decode(byteArrayOf(), 44)
            )
            sessionKey = null
        } else {
            // A config without ad SDK settings is handled like a missing config: it is logged and
            // the key stays null.
            val sdkConfig = config.getAdSdkConfig()

            if (sdkConfig == null) {
                app.crash.report.Logger.logInfo(
                    TextDecoder.decode(byteArrayOf(), 211),
                    app.strings.StringDecoder.decode(
                        byteArrayOf(),
                        154
                    )
                )
                sessionKey = null
            } else {
                // Build SessionKey from config (value / type)
                sessionKey = app.ui.session.SessionKey(
                    value = sdkConfig.getKeyValue(),
                    name = sdkConfig.getKeyType()
                )

                // Copy the remaining config values into the registry
                app.ui.fragment.host.RouteRegistry
                    .getInstance()
                    .ready = sdkConfig.getReady()

                app.ui.fragment.host.RouteRegistry
                    .getInstance()
                    .level = sdkConfig.getLevel()

                app.ui.fragment.host.RouteRegistry
                    .getInstance()
                    .retryCount = sdkConfig.getRetryCount()

                // TextSize mapping
                val sizeIndex = when (sdkConfig.getTextSize()) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    else -> 1
                }

                // Apply using the TextSizeSettings instance
                val textSizeSettings = TextSizeSettings.getInstance()
                // The scale for the chosen index is handed to scaleHolder, so any observer of that
                // holder receives it.
                textSizeSettings
                    .scaleHolder
                    .post(
                        textSizeSettings.getScale(sizeIndex)
                    )
            }
        }

        // This branch is reached when either null branch above ran. The fallback key has a decoded
        // value and an empty name.
        if (sessionKey == null) {
            // Fallback key
            sessionKey = app.ui.session.SessionKey(
                value = app.strings.StringDecoder.decode(
                    byteArrayOf(),
                    98
                ),
                name = ""
            )
        }

        // Diagnostic print
        app.crash.report.Logger.logInfo(
            app.strings.StringDecoder.decode(byteArrayOf(), 18),
            TextDecoder.decode(byteArrayOf(), 115) + "${(sessionKey?.value)} ${sessionKey?.getState()}"
        )

        // Copy app metadata into session
        val proxy = app.bootstrap.AppProxy.getInstance()
        // These !! assertions cannot fail, because the fallback above ensures sessionKey is
        // non-null at this point.
        sessionKey!!.label = proxy.getAppKey()
        sessionKey!!.hint = proxy.getAppVersion()
        sessionKey!!.extra =
            proxy.getChannel()
        sessionKey!!.tag = proxy.getSessionId()
        sessionKey!!.note = proxy.getAppId()

        // Post the session key to the route holder
        app.ui.fragment.host.RouteRegistry.Companion
            .getInstance()
            .routeHolder
            .post(
                app.model.Result2(
                    0,
                    TextDecoder.decode(byteArrayOf(), 168),
                    sessionKey
                )
            )

        // Verification runs only after the session key has been posted to routeHolder.
        app.ui.fragment.host.RouteFragment.Companion
            .getInstance()
            .verify(PagedDialog.host)
    }
}
