/*
 * Starts a config fetch: fetchConfig's stream is mapped by ConfigDataMapper, flat-mapped through
 * ConfigCapture, passed to ConfigResultConsumer for logging and caching, and subscribed on the io
 * scheduler. The subscription is stored in SessionManager.refreshJob and cleared by
 * ClearJobRunnable when the stream ends.
 */
package app.auth.session.refresh

import app.rx.internal.RxFunctions
import app.rx.kotlin.subscribeBy
import app.rx.schedulers.RxSchedulers
import kotlin.jvm.internal.Ref

object OnlineConfigFetch {
    fun run(appKey: Ref.ObjectRef<String>) {
        val encryptedAppKey = appKey.element
        // One holder is shared by ConfigCapture and ConfigFetchResultHandler, so both see the same
        // value; it starts null.
        val result = Ref.ObjectRef<Any?>()
        result.element = null
        val request = SessionManager.api.fetchConfig(encryptedAppKey)
            .map(ConfigDataMapper)
            .flatMap(ConfigCapture(result))
        val stream = request
            .doOnEach(
                ConfigResultConsumer,
                RxFunctions.EMPTY_CONSUMER,
                RxFunctions.EMPTY_ACTION,
                RxFunctions.EMPTY_ACTION,
            )
            .subscribeOn(RxSchedulers.io())
            .doFinally(ClearJobRunnable)
        SessionManager.refreshJob = stream.subscribeBy(
            onError = ConfigFetchErrorHandler,
            onNext = ConfigFetchResultHandler(result),
        )
    }
}
