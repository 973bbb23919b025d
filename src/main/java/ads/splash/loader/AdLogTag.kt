/*
 * A shared logger whose tag is read from a replaceable, decoded string property.
 */
package ads.splash.loader

import app.log3.TaggedLogger
import strings.codec.StringDecoder as StringCipher

object AdLogTag : TaggedLogger(){
    override fun getTag(): String = tag2

    var tag2: String = StringCipher.decode(byteArrayOf(), 226)
}
