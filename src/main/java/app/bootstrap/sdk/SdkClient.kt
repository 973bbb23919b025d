package app.bootstrap.sdk

import app.startup.tasks.ValueEmitterSingleton
import io.reactivex.rxjava3.core.Single

/** The last active time (ms) that the delayed start-up task measures its wait from, read from the store. */
object SdkClient {
    @JvmStatic
    fun initSdk(): Single<Long> = Single.create(ValueEmitterSingleton)
}
