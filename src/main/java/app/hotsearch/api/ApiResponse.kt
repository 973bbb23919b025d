/*
 * Generic Gson model for a JSON body with a success flag and a result payload.
 */
package app.hotsearch.api

import com.google.gson.annotations.SerializedName

class ApiResponse<T> {
    @SerializedName("success")
    private var success = 0

    @SerializedName("result")
    var result: T? = null

}
