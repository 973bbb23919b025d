/*
 * Keeps the current OnlineAtRecord in a LiveData that starts at defaultRecord, and lets callers
 * read it, replace it or request a config from ApiClient. flow and records are the same object, so
 * observers of either one see every setCurrent. Each replacement also sets an analytics flag from
 * the record's isEnabled value.
 */
package app.cache.store

import app.auth.session.refresh.OnlineAtRecord
import app.common.log.Logger
import app.proxy.api.AnalyticsTracker
import app.proxy.api.ApiClient
import app.proxy.api.ConfigPayload
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import androidx.lifecycle.MutableLiveData

object SettingsStore {

    val defaultRecord: OnlineAtRecord = OnlineAtRecord()

    val flow: MutableLiveData<OnlineAtRecord> = MutableLiveData(defaultRecord)

    val records: MutableLiveData<OnlineAtRecord> = flow

    init {
        ByteStringDecoder.decode(byteArrayOf(), 46)
        ByteStringDecoder.decode(byteArrayOf(), 30)
    }

    @Synchronized
    fun setCurrent(atRecode: OnlineAtRecord) {
        AnalyticsTracker.setFlag(StringDecoder.decode(byteArrayOf(), 64), atRecode.isEnabled())
        // LiveData.setValue must run on the main thread, and @Synchronized does not change that.
        flow.setValue(atRecode)
    }

    @Synchronized
    fun getCurrent(): OnlineAtRecord {
        val value = flow.getValue()
        // getValue can be null, so the default record keeps callers from ever getting null.
        return value ?: defaultRecord
    }

    fun fetchConfig() {
        val request = ApiClient.newRequest()
            .key(ByteStringDecoder.decode(byteArrayOf(), 34))
            .payload(ConfigPayload(""))
            .asObservable()
        // Each emitted item goes to ConfigPayloadHandler on the main thread, and an error is only
        // logged with its message.
        request.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Logger.log("settings", it.message) }, onNext = ConfigPayloadHandler)
    }
}
