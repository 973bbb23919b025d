/*
 * Holds a Gson-mapped response whose "res" payload is read-only outside.
 */
package app.ad.feed

import com.google.gson.annotations.SerializedName

class ApiResponse<T> {
    @SerializedName("version")
    private var version: String? = ""

    @SerializedName("res")
    var result: T? = null
        private set
}
