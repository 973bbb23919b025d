/*
 * Decides whether to reuse a stored settings record or fetch a fresh one. A record is reused when
 * its key is non-empty and its timestamp lies within five seconds of now. Because of abs, that
 * holds whether the timestamp is in the past or the future. A reused record is parsed from JSON
 * and made current at once. Otherwise a parameter map of app, device and system values is encoded,
 * logged and sent through the session API service. The reply is mapped by ResponseMapper and
 * delivered on the Android main thread to ReportCacheAction on success or ReportErrorAction on
 * error.
 */
package app.cache.store

import io.reactivex.rxjava3.kotlin.subscribeBy
import android.provider.Settings
import app.di.AppComponentHolder
import app.common.log.Logger
import app.base.core.common.storage.record.SettingsRecord
import app.device.identity.provider.DeviceChecks
import app.bootstrap.AppProxy
import app.auth.session.refresh.OnlineAtRecord
import app.online.session.bootstrap.refresh.ParamsEncoder
import app.auth.session.refresh.SessionManager
import strings.codec.StringDecoder
import jsonkit.core.util.JsonParser
import strings.codec.StringDecoder as ByteStringDecoder
import kotlin.math.abs

/**
 * Used as a plain function value taking a SettingsRecord, and it keeps no state of its own.
 */
object DeviceReportAction : (SettingsRecord) -> Unit {
    override fun invoke(settingsRecord: SettingsRecord) {
        // A stored record younger than five seconds is reused instead of requesting a new one.
        if (settingsRecord.key.isNotEmpty() && abs(System.currentTimeMillis() - settingsRecord.timestamp) < 5000) {
            SettingsStore.setCurrent(JsonParser.fromJson(settingsRecord.json, OnlineAtRecord::class.java))
        } else {
            // Every value is read at call time, and the timestamp entry is the current
            // milliseconds as a string, so params differ between calls made in different
            // milliseconds.
            val params = ParamsEncoder.encode(mapOf(StringDecoder.decode(byteArrayOf(),
                    135) to AppProxy.getPackageName(), StringDecoder.decode(byteArrayOf(),
                    62) to AppProxy.getAppId(), ByteStringDecoder.decode(byteArrayOf(),
                    59) to StringDecoder.decode(byteArrayOf(), 124), StringDecoder.decode(byteArrayOf(),
                    24) to System.currentTimeMillis()
                .toString(), ByteStringDecoder.decode(byteArrayOf(),
                    60) to AppProxy.getChannel(), ByteStringDecoder.decode(byteArrayOf(),
                    241) to AppProxy.getAppKey(), ByteStringDecoder.decode(byteArrayOf(),
                    205) to DeviceChecks.getInfo().deviceId, StringDecoder.decode(byteArrayOf(),
                    213) to AppComponentHolder.baseAppComponent
                .let {
                    // Reads a secure setting through the app component's ContentResolver, and
                    // getString returns null when the setting is absent, so this map value can be
                    // null.
                    Settings.Secure.getString(
                        it.context().contentResolver,
                        StringDecoder.decode(byteArrayOf(), 240)
                    )
                }
            ))
            Logger.log(ByteStringDecoder.decode(byteArrayOf(), 41),
                ByteStringDecoder.decode(byteArrayOf(), 94) + params)
            val request = SessionManager.apiService.value
                .fetchActive(params).map(ResponseMapper)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            // Passing onError routes failures to ReportErrorAction rather than letting RxJava
            // raise them as unhandled errors.
            request.subscribeBy(onError = ReportErrorAction, onNext = ReportCacheAction)
        }
    }
}
