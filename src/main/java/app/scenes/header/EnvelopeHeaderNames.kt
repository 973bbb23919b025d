package app.scenes.header

import app.home.adapter.HostDelayAdapter
import com.drakeet.multitype.MultiTypeAdapter

/** The host-delay list shows the measured delays rather than its loading state (the adapter reads it as isRunning). */
var HostDelayAdapter.showLoading: Boolean
    get() = isRunning
    set(value) {
        isRunning = value
    }

fun MultiTypeAdapter.setItems(list: List<Any>) {
    items = list
}
