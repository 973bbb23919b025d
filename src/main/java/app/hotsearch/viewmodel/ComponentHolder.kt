package app.hotsearch.viewmodel

import ui.binding.base.BaseViewModel
import app.strings.StringDecoder

class ComponentHolder : BaseViewModel() {

    companion object {
        init {
            // The decoded value is not used.
            StringDecoder.decode(byteArrayOf(), 48)
        }
    }
}
