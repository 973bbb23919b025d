/*
 * Gson model for one hot search entry, with only the keyword readable from outside.
 */
package app.hotsearch.api

import com.google.gson.annotations.SerializedName

class HotWord {
    @SerializedName("searches")
    private var searches: Long = 0

    @SerializedName("keyword")
    var keyword: String = ""
        private set

}
