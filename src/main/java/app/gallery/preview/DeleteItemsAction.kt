/*
 * Dialog listener that hands its fixed record list to the repository in one batch when delete
 * fires.
 */
package app.gallery.preview

import app.cache.model2.CacheRecord
import app.ixlalor.RecycledConfirmDialog.ConfirmListener
import app.util.flags.BoolWrapper
import app.cache.repo.CacheRepository
import org.greenrobot.eventbus.EventBus

class DeleteItemsAction(val items: List<CacheRecord>) : ConfirmListener {

    override fun onConfirm() {

    }

    override fun delete() {
        CacheRepository.getInstance().applyBatch(items, true)
        // Posted only after the batch call returns.
        EventBus.getDefault().post(BoolWrapper(true))
    }
}
