package app.permission.callback

import stringcodec.runtime.StringDecoder

object ResourceKeys {

    // Runs the decoder once when the object is first loaded.
    init {
        StringDecoder.decode(byteArrayOf(), 172)
    }
}
