package app.permission.callback

import strings.codec.StringDecoder

object ResourceKeys {

    // Runs the decoder once when the object is first loaded.
    init {
        StringDecoder.decode(byteArrayOf(), 172)
    }
}
