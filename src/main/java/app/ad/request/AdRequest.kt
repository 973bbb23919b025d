/*
 * Describes one ad load for a placement, carrying its callback, parent, timing, size and source as
 * mutable settings alongside optional extras. Equality and hashing depend only on the
 * constructor's fields, so tuning fields can change without moving a request within a set or map.
 */
package app.ad.request

import app.ad.view.binding.AdViewCreator
import strings.codec.StringDecoder as TextDecoder
import com.vellafen.api.biz.ad.entity.ad.AdSource
import lib.callback.AdLoadListener
import strings.codec.StringDecoder

class AdRequest(val placementId: String, var listener: AdLoadListener? = null, var parent: AdViewCreator? = null, var loadTime: Long = 0, var index: Int = 0) {
    var weight = 0
    var retryCount = 0
    var timeout: Int = 0
    var adWidth = 0
    var adHeight = 0
    var extras: HashMap<String, String>? = null
    var source: AdSource = AdSource.UNKNOWN

    /**
     * Creates extras on first use, then writes the key and the value under two fixed decoded keys,
     * so each call replaces the previous pair.
     */
    fun putExtra(key: String, value: String) {
        if (extras == null) {
            extras = HashMap()
        }
        extras?.put(StringDecoder.decode(byteArrayOf(), 202), key)
        extras?.put(StringDecoder.decode(byteArrayOf(), 174), value)
    }

    override fun toString(): String {
        return TextDecoder.decode(byteArrayOf(), 228) + placementId +
            TextDecoder.decode(byteArrayOf(), 174) + (listener != null) +
            TextDecoder.decode(byteArrayOf(), 126) + (parent != null) +
            TextDecoder.decode(byteArrayOf(), 19) + loadTime +
            StringDecoder.decode(byteArrayOf(), 51) + index +
            TextDecoder.decode(byteArrayOf(), 133) + source +
            TextDecoder.decode(byteArrayOf(), 120) + weight +
            ')'
    }

    /**
     * weight, retryCount, timeout, size, extras and source are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdRequest) return false

        if (placementId != other.placementId) return false
        if (listener != other.listener) return false
        if (parent != other.parent) return false
        if (loadTime != other.loadTime) return false
        if (index != other.index) return false

        return true
    }

    /**
     * Combines the same five fields as equals with the usual 31 multiplier, so equal requests
     * always hash equally.
     */
    override fun hashCode(): Int {
        var result = placementId.hashCode()
        result = 31 * result + (listener?.hashCode() ?: 0)
        result = 31 * result + (parent?.hashCode() ?: 0)
        result = 31 * result + loadTime.hashCode()
        result = 31 * result + index
        return result
    }
}
