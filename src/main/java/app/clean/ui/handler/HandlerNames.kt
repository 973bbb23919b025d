package app.clean.ui.handler

import androidx.lifecycle.MutableLiveData
import app.clean.cleanup.databinding.CleanupTxJunkContainerBinding
import app.model.Tile
import app.model.Track
import app.model.state.AccountDetails
import app.clean.ui.junk.JunkContainerView
import app.model.state.ListState
import app.model.state.SyncBatch
import app.search.viewmodel.CleanModel
import app.ui.tracking.AnalyticsReporter
import android.widget.TextView
import com.drakeet.multitype.MultiTypeAdapter

// The chat-app clean page's model, views and stats under the names its handlers read

/** A scan tile's size (its position field). */
val Tile.rawSize: Long get() = position

/** The junk selection's state. */
val CleanModel.listState: ListState get() = state

/** The junk selection's state, whose groups (items) the clean takes. */
val CleanModel.result: ListState get() = state

/** The selection's groups. */
val ListState.batches: List<SyncBatch>? get() = items

// The state's live value, through which the model tells its observer that the state changed
val CleanModel.apiUrls: MutableLiveData<ListState> get() = stateLiveData
val CleanModel.mNotifier: MutableLiveData<ListState> get() = stateLiveData

fun MutableLiveData<ListState>.update(state: ListState) {
    value = state
}

fun MutableLiveData<ListState>.notifyChanged(state: ListState) {
    value = state
}

/** The junk groups' list. */
fun MultiTypeAdapter.setItems(list: List<Any>) {
    items = list
}

/** The container's clean button. */
val CleanupTxJunkContainerBinding.actionView: TextView get() = cleanButton

/** Reports an event of the page with its scene name. */
fun AnalyticsReporter.report(event: String, data: String?) = sendEvent(event, data)

/** The junk container's UI config, whose labels name the junk groups. */
val JunkContainerView.listBinder: AccountDetails? get() = accountDetails

/** A junk group as the result observer builds it; [kind] (1, a group of the scan's junk) has no field in the group. */
fun SyncBatch(enabled: Boolean, name: String, timestamp: Long, items: List<Track>?, @Suppress("UNUSED_PARAMETER") kind: Int) =
    SyncBatch(enabled, name, timestamp, items)
