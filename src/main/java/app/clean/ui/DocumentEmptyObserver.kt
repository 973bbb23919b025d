/*
 * Runs on each change: it reloads the bridge's documents from the view model's tile, then shows
 * either the empty view or the list and footer, and finally reapplies sorting.
 */
package app.clean.ui

import android.view.View
import androidx.lifecycle.Observer
import app.ui.tracking.AnalyticsReporter
import app.clean.media.viewmodel.DocumentViewModel
import strings.codec.StringDecoder as StringCodec
import strings.codec.StringDecoder

class DocumentEmptyObserver<T>(val engine: DocumentSortBridge) : Observer<T> {

    override fun onChanged(sectionData: T) {

        // The incoming value is ignored, and the tracks are read from the model instead, so mModel
        // must be a DocumentViewModel or the cast throws.
        engine.documents = (engine.mModel as DocumentViewModel).tile?.tracks

        // A null tile or null tracks counts as empty, and only this case sends an analytics event.
        if ((engine.documents ?: emptyList()).isEmpty()) {
            AnalyticsReporter.sendEvent(StringDecoder.decode(byteArrayOf(), 61),
                when ((engine.mModel as DocumentViewModel).mode) {
                    4 -> StringCodec.decode(byteArrayOf(), 157)
                    2 -> StringDecoder.decode(byteArrayOf(), 118)
                    else -> StringCodec.decode(byteArrayOf(), 89)
                })
            engine.mBinding.emptyView.visibility = View.VISIBLE
            engine.mBinding.listView.visibility = View.GONE
            engine.mBinding.footerView.visibility = View.GONE
        } else {
            engine.mBinding.emptyView.visibility = View.GONE
            engine.mBinding.listView.visibility = View.VISIBLE
            engine.mBinding.footerView.visibility = View.VISIBLE
        }

        // Sorting always uses the first entry of ids, so an empty ids list throws here.
        engine.applySort(engine.ids[0])
    }
}
