package app.base.store

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** The app's key-value store in its asynchronous form: each read and write runs on the io scheduler. */
object SchedulerProvider {

    class Store internal constructor(private val kv: MMKV) {
        fun getInt(key: String, defaultValue: Int): Single<Int> =
            Single.fromCallable { kv.decodeInt(key, defaultValue) }.subscribeOn(Schedulers.io())

        fun putInt(key: String, value: Int): Completable =
            Completable.fromAction { kv.encode(key, value) }.subscribeOn(Schedulers.io())
    }

    private val instance: Store by lazy { Store(MMKV.defaultMMKV()) }

    @JvmStatic
    fun getStore(): Store = instance
}
