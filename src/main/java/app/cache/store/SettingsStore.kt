package app.cache.store

import app.auth.session.refresh.OnlineAtRecord
import app.proxy.api.AnalyticsTracker
import app.proxy.api.ApiClient
import app.proxy.api.ConfigPayload
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import oOOO0O0.oO00oO0o.oOO000o0_2

object SettingsStore {

    val defaultRecord: OnlineAtRecord = OnlineAtRecord()

    val flow: oOO000o0_2<OnlineAtRecord> = oOO000o0_2(defaultRecord)

    val records: oOO000o0_2<OnlineAtRecord> = flow

    init {
        ByteStringDecoder.decode(byteArrayOf(), 46)
        ByteStringDecoder.decode(byteArrayOf(), 30)
    }

    @Synchronized
    fun setCurrent(atRecode: OnlineAtRecord) {
        AnalyticsTracker.setFlag(StringDecoder.decode(byteArrayOf(), 64), atRecode.isEnabled())
        flow.oOOO0O0(atRecode)
    }

    @Synchronized
    fun getCurrent(): OnlineAtRecord {
        val value = flow.ooO0oo()
        return value ?: defaultRecord
    }

    fun fetchConfig() {
        val request = ApiClient.newRequest()
            .key(ByteStringDecoder.decode(byteArrayOf(), 34))
            .payload(ConfigPayload(""))
            .asObservable()
        request.oo0o0oo0(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = ConfigPayloadHandler)
    }
}
