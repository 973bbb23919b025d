/*
 * Rewrites each HTTP response body so that its encrypted JSON field is decrypted in place. When
 * parsing or decryption throws, it keeps the raw body. Failures are printed and sent as events
 * through ListenerDispatcher, throttled by lastErrorReportTime.
 */
package app.network.interceptor

import app.auth.session.refresh.StringDecryptor
import app.bootstrap.ListenerDispatcher
import strings.codec.StringDecoder as ByteStringDecoder
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import strings.codec.StringDecoder
import java.io.IOException
import java.util.concurrent.TimeUnit

class ResponseDecryptInterceptor : Interceptor {

    @JvmField
    var lastErrorReportTime: Long = 0L

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var original = chain.proceed(chain.request())
        val mediaType = original.body?.contentType()
        // A body can be read only once, so the text is kept and rebuilt below with the original
        // media type.
        var bodyStr = original.body?.string() ?: ""
        
        try {
            bodyStr = decryptPayload(bodyStr)
        } catch (e: Exception) {
            e.printStackTrace()

            // Report at most one failure every five seconds
            val now = System.currentTimeMillis()
            val fiveSeconds = TimeUnit.SECONDS.toMillis(5L)
            // For example, after a report at 10000 ms, a failure at 14999 is dropped and one at
            // 15000 is sent.
            if (now - lastErrorReportTime >= fiveSeconds) {
                lastErrorReportTime = now
                val errorMessage = e.javaClass.simpleName
                val eventName = StringDecoder.decode(byteArrayOf(), 47)
                val map = mapOf(
                    StringDecoder.decodeString(byteArrayOf(), 89) to
                            StringDecoder.decodeString(byteArrayOf(), 207),
                    StringDecoder.decodeString(byteArrayOf(), 109) to errorMessage
                )
                ListenerDispatcher.dispatchEvent(eventName, map)
            }
        }
        
        val responseBody = bodyStr.toResponseBody(mediaType)
        return original.newBuilder()
            .body(responseBody)
            .build()
    }

    // Decrypts the payload field of a JSON body and stores it back as a JSON object
    @Throws(Exception::class)
    fun decryptPayload(body: String): String {
        // A body without the field, or with an empty one, comes back unchanged, but invalid JSON
        // throws to the caller.
        var result = body
        val json = JSONObject(body)
        if (json.has(ByteStringDecoder.decodeString(byteArrayOf(), 126))) {
            val encryptedData = json.getString(ByteStringDecoder.decodeString(byteArrayOf(), 236))
            if (encryptedData.isNotEmpty()) {
                val decryptedData = StringDecryptor.decrypt(encryptedData)
                val decryptedJson = JSONObject(decryptedData)
                json.put(ByteStringDecoder.decodeString(byteArrayOf(), 0), decryptedJson)
                result = json.toString()
            }
        }
        return result
    }
}
