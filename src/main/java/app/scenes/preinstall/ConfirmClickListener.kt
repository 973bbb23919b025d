/*
 * Handles a tap on the confirm button. It logs an event with a copy of the view model's parameters
 * plus one added entry, then reports true to the fragment's dismiss callback.
 */
package app.scenes.preinstall

import android.view.View
import app.bootstrap.ListenerDispatcher as Analytics
import strings.codec.StringDecoder as StringCodec

/**
 * 确认按钮点击监听器，用于处理确认点击事件并触发回调
 */
class ConfirmClickListener(private val fragment: PreInstallFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // toMutableMap builds a new map, so adding the entry leaves the view model's paramsMap
        // unchanged.
        val map = fragment.viewModel.paramsMap.toMutableMap()
        map[StringCodec.decode(byteArrayOf(), 223)] = StringCodec.decode(byteArrayOf(), 156)
        // Undo the chained XOR encoding in place
        Analytics.onEvent(StringCodec.decode(byteArrayOf(), 10), map)
        fragment.dismissCallback?.onResult(fragment, true)
        // Clearing the callback means a repeated tap logs the event again but reports no second
        // result.
        fragment.dismissCallback = null
    }
}
