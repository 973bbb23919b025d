package app.tabs.newtab.item

import app.kits.core.ui.R
import strings.codec.StringDecoder

object TabStyle {
    var textSize = 14f
    var bottomTextRes = R.string.kits_bottom_text

    init {
        // Decoded once when the object is loaded; the result is unused.
        StringDecoder.decode(byteArrayOf(), 72)
    }
}
