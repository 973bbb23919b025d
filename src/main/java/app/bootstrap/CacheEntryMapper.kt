package app.bootstrap

import app.bootstrap.ListenerDispatcher as Analytics
import strings.codec.StringDecoder
import app.core.storage.PrefsStore
import app.core.storage.remote.TimestampRepository

/**
 * 把缓存条目的毫秒数映射为后续操作：
 * - 大于 1000 时只记录日志并直接完成；
 * - 否则以当前时间写入缓存并提交同步。
 */
class CacheEntryMapper(val key: String) :
    oo0O00.oO0oOo00.oO0oOo00.ooO0oo.o00oO0o<Long, oo0O00.oO0oOo00.oO0oOo00.o00OOO.oO0oOo00> {

    override fun apply(remainingMs: Long): oo0O00.oO0oOo00.oO0oOo00.o00OOO.oO0oOo00 {
        return if (remainingMs > 1000L) {
            AppProxy.instance.appStateAdapter.record(
                StringDecoder.decode(byteArrayOf(), 246) + key + StringDecoder.decode(byteArrayOf(), 56) + remainingMs)
            oo0O00.oO0oOo00.oO0oOo00.o00ooO00.o00ooO00.oO0oOo00.oO0oOo00.oO0oOo00
        } else {
            val nowMs = System.currentTimeMillis()
            AppProxy.instance.appStateAdapter.report(
                StringDecoder.decode(byteArrayOf(), 101) + key + StringDecoder.decode(byteArrayOf(), 29) + nowMs)
            Analytics.instance.onScreenView(StringDecoder.decode(byteArrayOf(), 133))
            // 以当前时间覆盖缓存时间戳
            PrefsStore.instance.putLong(key, nowMs)
            oo0O00.oO0oOo00.oO0oOo00.o00ooO00.o00ooO00.o00ooO00.ooO0oo(
                TimestampRepository.getInstance()
                    .sync(key, nowMs),
                PagedDialog.instance,
            )
        }
    }

}
