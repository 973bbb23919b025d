/*
 * Pairs a mutable capacity, defaulting to 100, with an optional ScanResult config, both rendered
 * through decoder-supplied text.
 */
package app.model

import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder

data class AppDatabase(var capacity: Int = 100
                       , var config: ScanResult? = null){
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 18))
            .append(capacity)
            .append(StringDecoder.decode(byteArrayOf(), 68)).append(config)
        return BuilderDecoder.buildWithSuffix(byteArrayOf(104), 65, builder)
    }
}
