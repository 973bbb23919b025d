/*
 * Maps the remaining milliseconds for a key to a Completable. Values above 1000 are only recorded
 * and complete at once. Values of 1000 or less store the current time under the key, report it,
 * log a screen view and return the completable built from syncing that timestamp.
 */
package app.bootstrap

import app.bootstrap.ListenerDispatcher as Analytics
import strings.codec.StringDecoder
import app.storage.files.PrefsStore
import app.core.storage.remote.TimestampRepository

/**
 * 把缓存条目的毫秒数映射为后续操作：
 * - 大于 1000 时只记录日志并直接完成；
 * - 否则以当前时间写入缓存并提交同步。
 */
class CacheEntryMapper(val key: String) :
    io.reactivex.rxjava3.functions.Function<Long, io.reactivex.rxjava3.core.Completable> {

    override fun apply(remainingMs: Long): io.reactivex.rxjava3.core.Completable {
        // Exactly 1000 takes the write path; 1500, for example, completes without writing
        // anything.
        return if (remainingMs > 1000L) {
            AppProxy.instance.appStateAdapter.record(
                StringDecoder.decode(byteArrayOf(), 246) + key + StringDecoder.decode(byteArrayOf(), 56) + remainingMs)
            io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
        } else {
            val nowMs = System.currentTimeMillis()
            AppProxy.instance.appStateAdapter.report(
                StringDecoder.decode(byteArrayOf(), 101) + key + StringDecoder.decode(byteArrayOf(), 29) + nowMs)
            Analytics.instance.onScreenView(StringDecoder.decode(byteArrayOf(), 133))
            // 以当前时间覆盖缓存时间戳
            PrefsStore.instance.putLong(key, nowMs)
            // PagedDialog.instance turns the sync Single's result into the returned Completable,
            // so subscribers finish only after that step.
            io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable(
                TimestampRepository.getInstance()
                    .sync(key, nowMs),
                PagedDialog.instance,
            )
        }
    }

}
