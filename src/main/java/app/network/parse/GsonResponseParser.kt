/*
 * Turns a raw string into a parsed Timestamped payload as an RxJava Function step. apply casts its
 * input to String and returns null after logging an error when it is null or empty. Otherwise it
 * takes Gson from the DI component, deserializes into responseType, and refreshes the timestamp
 * when DateFormatter.isDifferentDay reports true. It then logs the payload and returns it.
 * Exceptions raised inside the try are logged rather than rethrown.
 */
package app.network.parse

import app.anim.fly.DateFormatter
import app.di.AppComponentHolder
import app.common.log.Logger.AdViewRegistry
import io.reactivex.rxjava3.functions.Function
import java.lang.reflect.Type

/**
 * Parses a raw JSON string into [responseType] with Gson and logs the result.
 * The parsed [Timestamped.timestamp] is refreshed when [DateFormatter.isDifferentDay] reports so.
 */
class GsonResponseParser<T, R>(
    @JvmField val source: String,
    @JvmField val responseType: Type,
) : Function<Any?, Any?> {

    override fun apply(o: Any?): Any? {
        // The cast sits outside the try, so a non-String input throws ClassCastException to the
        // caller instead of being logged.
        val rawData = o as String?
        var responseData: Timestamped? = null
        try {
            if (rawData.isNullOrEmpty()) {
                AdViewRegistry.getLogger(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 27))
                    .error(
                        o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 186) +
                            source + oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 115)
                    )
                return null
            }
            // 使用依赖注入获取 Gson
            val gson = AppComponentHolder.baseAppComponent.gson()
            // A responseType that does not extend Timestamped fails this cast with
            // ClassCastException; the catch logs it and null is returned.
            responseData = gson.fromJson<Any?>(rawData, responseType) as Timestamped?
            if (DateFormatter.isDifferentDay(responseData?.timestamp) && responseData != null) {
                responseData.refreshTimestamp()
            }
            val timestampInfo = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 139) +
                                (responseData?.javaClass?.simpleName
                                    ?: o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 65)) +
                                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 166) +
                                responseData?.timestamp

            AdViewRegistry.getLogger(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 27))
                .debug(timestampInfo)
            AdViewRegistry.getLogger(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 27))
                .info(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 182) + responseData?.toString())
            return responseData
        } catch (e: Exception) {
            AdViewRegistry.getLogger(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 27))
                .error(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 168) + e.message)
        }
        // Reached only after an exception: null if parsing or the cast failed, or the already
        // parsed object if a later step such as logging threw.
        return responseData
    }
}
