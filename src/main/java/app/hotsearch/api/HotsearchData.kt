/*
 * Gson model holding the list of top hot words from the topwords field.
 */
package app.hotsearch.api

import com.google.gson.annotations.SerializedName

class HotsearchData {
    @SerializedName("topwords")
    var topWords: List<HotWord>? = null
        private set
}
