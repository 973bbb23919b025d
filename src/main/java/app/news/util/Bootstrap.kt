/*
 * Runs one decode call once, when Bootstrap is first accessed.
 */
package app.news.util

import strings.codec.StringDecoder

object Bootstrap {
    init {
        StringDecoder.decode(byteArrayOf(), 97)
    }
}
