/*
 * A key whose equals and hashCode both use only screenKey and value, so an instance stays
 * consistent in hash-based collections while listener is reassigned.
 */
package app.ui.screen.key

import app.ad.view.binding.AdViewCreator
import strings.codec.StringDecoder
import app.ui.host.api.ScreenListener

/**
 * 以 screenKey 和 value 判等的键对象，listener 不参与比较
 */
class ScreenKey(val screenKey: String, val value: AdViewCreator?) {
    var listener: ScreenListener? = null

    @Suppress("RedundantModifier")
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenKey) return false

        if (screenKey != other.screenKey) return false
        if (value != other.value) return false

        return true
    }

    @Suppress("RedundantModifier")
    public override fun hashCode(): Int {
        var result = screenKey.hashCode()
        // The usual 31-multiplier combination, where a null value adds 0, so two keys with the
        // same screenKey and a null value hash alike.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 118) + screenKey +
            StringDecoder.decode(byteArrayOf(), 133) + value + ")"
    }
}
