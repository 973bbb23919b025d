package reactive.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.base.ui.dialog.fragment.DownloadServiceHolder

/** Shows a dialog for its result and hands the result code on once the dialog is gone. */
object ProviderDelayAction {

    fun launch(request: DownloadServiceHolder.Attached, onResult: (Int) -> Unit) {
        val dialog = request.dialog
        dialog.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    onResult(dialog.getResultCode())
                }
            }
        })
        request.show()
    }
}
