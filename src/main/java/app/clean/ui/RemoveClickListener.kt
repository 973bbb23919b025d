/*
 * Handles a click on the remove control by reading the shared selection from SelectionTracker and
 * doing nothing when it is empty. Otherwise it reports an analytics action whose label depends on
 * the model's mode. If tabFactory is set, it opens a confirm dialog over that selection.
 * Confirming reports another event, shows a loading view that a touch outside cannot dismiss, then
 * stores a LoadAndShowTask in pendingAction and runs it. Cancelling only reports an event.
 */
package app.clean.ui

import android.view.View
import app.selection.tracker.SelectionTracker
import app.ui.tracking.AnalyticsReporter
import strings.codec.StringDecoder
import strings.codec.StringDecoder as StringCipher

internal class RemoveClickListener(
    private val `$fragment`: ImgCleanFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Running inside with(`$fragment`) makes getModel, tabFactory, showLoading and
        // pendingAction resolve against the fragment.
        with(`$fragment`) {
            val items = SelectionTracker.getInstance().selectedItems
            // With an empty selection, no event is sent and no dialog is shown.
            if (items.isEmpty()) {
                return
            }
            // Mode picks the label: 2 and 4 each have their own, and every other value shares the
            // last branch, so mode 3 takes the fallback.
            val mode = getModel().mode
            AnalyticsReporter.sendActionEvent(
                StringCipher.decrypt(byteArrayOf(), 198),
                when (mode) {
                    2 -> StringCipher.decrypt(byteArrayOf(), 118)
                    4 -> StringDecoder.decode(byteArrayOf(), 157)
                    else -> StringDecoder.decode(byteArrayOf(), 89)
                }
            )
            val factory = tabFactory
            // When tabFactory is null, the click sends only the first event.
            if (factory != null) {
                factory.showConfirmDialog(
                    activity = requireActivity(),
                    data = items,
                    confirmCallback = {
                        val confirmMode = getModel().mode
                        AnalyticsReporter.sendActionEvent(
                            StringCipher.decrypt(byteArrayOf(), 98),
                            when (confirmMode) {
                                // Mode is read again when confirm is pressed, so a change while
                                // the dialog is open changes this label.
                                2 -> StringCipher.decrypt(byteArrayOf(), 118)
                                4 -> StringDecoder.decode(byteArrayOf(), 157)
                                else -> StringDecoder.decode(byteArrayOf(), 89)
                            }
                        )
                        showLoading(StringCipher.decrypt(byteArrayOf(), 125))
                        setCanceledOnTouchOutside(false)
                        val task = LoadAndShowTask(`$fragment`)
                        pendingAction = task
                        task.run()
                    },
                    cancelCallback = {
                        val cancelMode = getModel().mode
                        AnalyticsReporter.sendActionEvent(
                            StringCipher.decrypt(byteArrayOf(), 181),
                            when (cancelMode) {
                                // Cancel leaves the selection and loading state as they were and
                                // only reports.
                                2 -> StringCipher.decrypt(byteArrayOf(), 118)
                                4 -> StringDecoder.decode(byteArrayOf(), 157)
                                else -> StringDecoder.decode(byteArrayOf(), 89)
                            }
                        )
                    },
                    cancel = StringCipher.decrypt(byteArrayOf(), 28)
                )
            }
        }
    }
}
