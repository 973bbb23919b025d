/*
 * Handles a delete click: when the shared SelectionTracker holds items, it dispatches a click
 * record and shows a confirm dialog whose callbacks do the rest. On confirm, each selected Track
 * is deleted through the owner, removed from the model's adapter with its size subtracted from
 * adapter.position, and announced on EventBus, and then the selection is cleared. Cancel only
 * sends an analytics event. The `selected` collection is captured at click time and used later
 * inside onConfirm.
 */
package app.clean.ui

import android.text.SpannableStringBuilder
import android.view.View
import app.bootstrap.ListenerDispatcher
import app.model.Track
import app.clean.media.event.CleanEvent
import app.selection.tracker.SelectionTracker
import app.ui.tracking.AnalyticsReporter
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder
import com.vellafen.module.widget.dialog.NormalDialogFragment
import org.greenrobot.eventbus.EventBus
import oOOO0O0.OooO0oO.oO0oOo00

class DeleteClickListener(val owner: DocumentCleanFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val selected = SelectionTracker.instance.selectedItems
        // With an empty selection nothing is dispatched and no dialog appears.
        if (selected.isEmpty()) return
        // The same branching is repeated in both callbacks: sourceType 2 and 4 get their own
        // label, and every other value takes the else label.
        val stringName = when (owner.model.sourceType) {
            2 -> oO0oOo00.o00O0oO(byteArrayOf(), 118)
            4 -> StringDecoder.decode(byteArrayOf(), 157)
            else -> StringDecoder.decode(byteArrayOf(), 89)
        }
        val params = BuilderDecoder.newParams(byteArrayOf(), 14, stringName)
        params.put(StringDecoder.decode(byteArrayOf(), 76), stringName)
        // The dispatch happens before the dialog is shown, so it is recorded even when the user
        // cancels.
        BuilderDecoder.dispatch(byteArrayOf(), 68, ListenerDispatcher.instance, params)
        val activity = owner.requireActivity()
        val onConfirm: () -> Unit = {
            AnalyticsReporter.sendEvent(
                StringDecoder.decode(byteArrayOf(), 213), when (owner.model.sourceType) {
                    2 -> oO0oOo00.o00O0oO(byteArrayOf(), 118)
                    4 -> StringDecoder.decode(byteArrayOf(), 157)
                    else -> StringDecoder.decode(byteArrayOf(), 89)
                }
            )
            selected.forEach { track ->
                owner.deleteItemFrom(track)
                // The adapter is trimmed only when it exists and actually contains the track, so
                // position is never reduced for a track that is not in its list.
                owner.model.adapter?.let { adapter ->
                    if (adapter.tracks?.contains(track) == true) {
                        (owner.model.adapter?.tracks as MutableCollection<Track>).remove(track)
                        // For example, position 500 and a removed track of size 120 leave 380; the
                        // change is made in place, and the same adapter object is then reposted at
                        // the next line.
                        owner.model.adapter?.position = owner.model.adapter?.position!! - track.size
                        owner.model.adapterLiveData.postValue(owner.model.adapter)
                    }
                }
                // One CleanEvent is posted per selected track, each after that track's removal.
                EventBus.getDefault().post(CleanEvent(4, owner.model.adapter!!))
            }
            val tracker = SelectionTracker.instance
            tracker.selectedItems.removeAll(selected)
            tracker.selectedLiveData.postValue(tracker.selectedItems)
        }
        val onCancel: () -> Unit = {
            AnalyticsReporter.sendEvent(
                StringDecoder.decode(byteArrayOf(), 229), when (owner.model.sourceType) {
                    2 -> oO0oOo00.o00O0oO(byteArrayOf(), 118)
                    4 -> StringDecoder.decode(byteArrayOf(), 157)
                    else -> StringDecoder.decode(byteArrayOf(), 89)
                }
            )
        }
        val builder = SpannableStringBuilder()
        builder.append(oO0oOo00.o00O0oO(byteArrayOf(), 195))
        val dialog = NormalDialogFragment.newInstance(
            NormalDialogFragment.DialogBean(
                oO0oOo00.o00O0oO(byteArrayOf(), 31), builder,
                StringDecoder.decode(byteArrayOf(), 168),
                StringDecoder.decode(byteArrayOf(), 169), onConfirm, onCancel
            )
        )
        // show returns at once, so onClick finishes before either callback runs.
        dialog.show(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 122))
    }
}
