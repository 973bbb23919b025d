package app.hotsearch.viewmodel

import ui.binding.base.BaseViewModel
import strings.codec.StringDecoder

class ComponentHolder : BaseViewModel() {

    companion object {
        init {
            // The decoded value is not used.
            StringDecoder.decode(byteArrayOf(), 48)
        }
    }
}
