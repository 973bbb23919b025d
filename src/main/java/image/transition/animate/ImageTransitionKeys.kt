/*
 * Logger object whose tag is a string StringDecoder produces once at initialization;
 * ImageViewAnimator logs its warnings through it.
 */
package image.transition.animate

import app.log3.TaggedLogger
import strings.codec.StringDecoder

internal object ImageTransitionKeys : TaggedLogger() {
    val transitionKey: String = StringDecoder.decode(byteArrayOf(), 202)
    override fun getTag(): String = transitionKey
}
