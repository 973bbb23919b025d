/*
 * Logs how many entries the JunkDatabase entry DAO loads, only when the request's cleanup flag is
 * true. Neither path calls chain.proceed, so the chain does not continue past this interceptor.
 */
package app.cache.interceptor

import android.util.Log

import com.vellafen.api.db.JunkDatabase
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder

/**
 * 当请求需要清理时，记录 JunkDatabase 中查询到的条目数量
 *
 * @see JunkDatabase
 */
class JunkDatabaseLogger : Interceptor2 {

    private companion object Companion {
        init {
            StringDecoder.decode(byteArrayOf(), 88)
        }
    }

    /**
     * 执行请求逻辑
     */
    override fun intercept(chain: Interceptor2.Chain) {
        val isHeaderEnabled = chain.request.cleanup
        if (!isHeaderEnabled)
            return

        try {
            val items = JunkDatabase.getInstance().entryDao().loadAll()
            // If loadAll returns null, the message ends with the text null.
            Log.d(StringDecoder.decode(byteArrayOf(), 217), StringDecoder.decode(byteArrayOf(), 202) + items?.size)
        } catch (e: Exception) {
            // Database errors are logged with their message instead of propagating.
            Log.d(StringDecoder.decode(byteArrayOf(), 164), ByteStringDecoder.decode(byteArrayOf(), 124) + e.message)
        }
    }
}
