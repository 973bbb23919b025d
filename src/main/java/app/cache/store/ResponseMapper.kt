/*
 * Turns an ApiResponse into its OnlineAtRecord body for RxJava. A 200 code returns the body, and
 * any other code throws ApiResponseException.
 */
package app.cache.store

import app.network.model.ApiResponse
import app.auth.session.refresh.OnlineAtRecord
import strings.codec.StringDecoder as ByteStringDecoder
import com.tz.gg.appproxy.config.ApiResponseException
import io.reactivex.rxjava3.functions.Function

object ResponseMapper : Function<ApiResponse, OnlineAtRecord> {
    override fun apply(response: ApiResponse): OnlineAtRecord {
        if (response.code() == 200) {
            // A null body fails at !!, and a body of another type fails at the cast.
            return response.body()!! as OnlineAtRecord
        }
        // The bare message is also passed separately, as an empty string when it is null.
        throw ApiResponseException(
            buildString {
                // the message prefix is XOR-chained; undo it from the back to the front
                append(ByteStringDecoder.decode(byteArrayOf(), 0xC3))
                append(' ')
                append(response.code())
                append(ByteStringDecoder.decode(byteArrayOf(), 55))
                append(response.message())
            },
            response.code(),
            response.message() ?: ""
        )
    }
}
