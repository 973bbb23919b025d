/*
 * Reads and writes ints and longs in the default MMKV instance as RxJava sources on the io
 * scheduler, with suspend forms for ints. Each int write also raises a write count and stamps the
 * time under derived keys, and forKey reads the three back as one SettingsRecord. Long writes keep
 * no such history.
 */
package app.common.lib.core.data.db

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.await

/**
 * The ad gates' counters and times, kept in the app's key-value store (MMKV). An int write also keeps how many times
 * the key was written and when, which [Service.forKey] gives as a [SettingsRecord].
 */
object ApiHolder {

    class Service internal constructor(private val kv: MMKV) {
        fun getIntAsync(key: String, defaultValue: Int): Single<Int> =
            Single.fromCallable { kv.decodeInt(key, defaultValue) }.subscribeOn(Schedulers.io())

        fun setIntAsync(key: String, value: Int): Completable =
            Completable.fromAction {
                // The lock stops two int writes on this instance from reading the same old count,
                // so writing "ads" twice leaves "ads.version" at 2. forKey takes no lock, so it
                // can see a new value before its count.
                synchronized(kv) {
                    kv.encode(key, value)
                    kv.encode(versionKey(key), kv.decodeLong(versionKey(key), 0L) + 1L)
                    kv.encode(updatedKey(key), System.currentTimeMillis())
                }
            }.subscribeOn(Schedulers.io())

        fun getLongAsync(key: String, defaultValue: Long): Single<Long> =
            Single.fromCallable { kv.decodeLong(key, defaultValue) }.subscribeOn(Schedulers.io())

        fun setLongAsync(key: String, value: Long): Completable =
            Completable.fromAction { kv.encode(key, value) }.subscribeOn(Schedulers.io())

        /** The counter under [key] as it is now. */
        fun forKey(key: String): Observable<SettingsRecord> =
            Observable.fromCallable {
                SettingsRecord(
                    key,
                    kv.decodeInt(key, 0),
                    kv.decodeLong(versionKey(key), 0L),
                    kv.decodeLong(updatedKey(key), 0L)
                )
            }.subscribeOn(Schedulers.io())

        private fun versionKey(key: String) = "$key.version"

        private fun updatedKey(key: String) = "$key.updated"
    }

    /**
     * Created on the first service() call, by which time MMKV must already be initialized.
     */
    private val instance: Service by lazy { Service(MMKV.defaultMMKV()) }

    @JvmStatic
    fun service(): Service = instance

    /**
     * Suspends until the io read completes.
     */
    suspend fun getInt(key: String, defaultValue: Int): Int = service().getIntAsync(key, defaultValue).await()

    suspend fun setInt(key: String, value: Int) {
        service().setIntAsync(key, value).await()
    }
}
