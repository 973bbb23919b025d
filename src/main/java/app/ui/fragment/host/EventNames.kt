/*
 * Logger object whose tag is the mutable eventName, so assigning eventName changes the tag of
 * later log calls.
 */
package app.ui.fragment.host

import app.log3.TaggedLogger
import strings.codec.StringDecoder as TextDecoder

internal object EventNames : TaggedLogger() {
    var eventName: String? = TextDecoder.decode(byteArrayOf(), 53)
        set(name) {
            field = name
        }

    val logger: TaggedLogger
        get() = this

    override fun getTag(): String? {
        return eventName
    }
}
