/*
 * Holds one feed post that Gson maps from short JSON keys, plus two transient fields derived
 * afterwards. formatTimestamp must be called after deserialization to fill tags and formattedDate.
 * Until then tags is null and formattedDate is empty. The accessors expose the mapped values, with
 * setters for title, category, feedId and formattedDate.
 */
package app.ad.feed

import strings.codec.StringDecoder
import strings.codec.StringDecoder as StringCipher
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date

open class PostData {
    @SerializedName("f")
    private var feedId: String = ""
    @SerializedName("u")
    private var author: String? = ""
    @SerializedName("t")
    private var title: String = ""
    @SerializedName("p")
    private var timestamp: String = ""
    @SerializedName("i")
    private var tag: String? = ""
    /**
     * Skipped by Gson and set only by formatTimestamp from the raw tag string. It stays null when
     * that string is null or empty.
     */
    @JvmField
    @Transient
    var tags: List<String>? = null
    @SerializedName("cmt_num")
    private var commentCount: String? = ""
    @SerializedName("display")
    private var displayName: String? = ""
    @SerializedName("c")
    private var category: String? = ""

    /**
     * Skipped by Gson; stays empty unless formatTimestamp parses a numeric timestamp or
     * setFormattedDate is called.
     */
    @JvmField
    @Transient
    var formattedDate: String = ""

    companion object {
        // The decoded values are not kept.
        init {
            StringCipher.decrypt(byteArrayOf(), 206)
            StringCipher.decrypt(byteArrayOf(), 38)
            StringDecoder.decode(byteArrayOf(), 247)
            StringDecoder.decode(byteArrayOf(), 205)
        }
    }


    fun formatTimestamp() {
        if (!tag.isNullOrEmpty()) {
            val parsedTags = tag!!.split(*charArrayOf())
            if (parsedTags.isNotEmpty()) {
                tags = parsedTags
            }
        }

        // The timestamp is read as whole seconds: "120" becomes 120000 ms. A non-numeric or empty
        // value leaves formattedDate as it was.
        val parsedTimestamp = timestamp.toLongOrNull()
        parsedTimestamp?.let {
            val timestampMillis = it * 1000L
            val date = Date(timestampMillis)
            // A new formatter is created on each call, using the default locale and time zone.
            val formatter = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 96))
            formattedDate = formatter.format(date)
        }
    }

    fun getDisplayName(): String? {
        return displayName
    }


    fun getTitle(): String {
        return title
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun getCategory(): String? {
        return category
    }

    fun setCategory(category: String?) {
        this.category = category
    }
    fun setFormattedDate(formattedDate: String) {
        this.formattedDate = formattedDate
    }

    fun getAuthor(): String? {
        return author
    }

    fun setFeedId(feedId: String) {
        this.feedId = feedId
    }

    fun getFeedId(): String {
        return feedId
    }

}
