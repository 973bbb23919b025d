/*
 * Click handler for a PickerActivity. It reports an event and a screen view through the listener
 * dispatcher, then shows the host's StoppedDialog if the host has one.
 */
package app.gallery.preview

import android.view.View
import app.bootstrap.ListenerDispatcher
import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder
import app.bootstrap.ListenerDispatcher as ActionReporter
import app.ui.dialog.StoppedDialog
import gallery.picker.PickerActivity

/**
 * Reports the click and shows the host's dialog when one is set.
 */
class DialogClickListener(val host: PickerActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ActionReporter.instance.onEvent(StringDecoder.decode(byteArrayOf(), 197))
        ListenerDispatcher.instance.onScreenView(StringDecoder.decode(byteArrayOf(), 75))
        // The dialog is read from the host on each click, so a click made while it is still null
        // only reports and shows nothing.
        val stoppedDialog: StoppedDialog? = host.dialog
        if (stoppedDialog != null) {
            stoppedDialog.show(host.supportFragmentManager, ByteDecoder.decode(byteArrayOf(), 78))
        }
    }
}
