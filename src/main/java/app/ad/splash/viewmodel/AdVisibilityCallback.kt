/*
 * Handles ad status updates for a suspended caller through its owner's parent emitter. Status
 * ordinal 3 sets that emitter's view to GONE. Ordinals 6 and 7 complete the continuation with
 * true. A null status or any other ordinal leaves everything unchanged.
 */
package app.ad.splash.viewmodel

import android.view.View
import app.ad.splash.ui.binding.ValueEmitter
import app.model.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdVisibilityCallback<T>(private val owner: Source2, private val continuation: Continuation<T>) : Consumer<Any?> {
  override fun accept(t: Any?) {
    // Dispatches on the AdStatus ordinal.
    when ((t as AdStatus?)?.ordinal) {
      // This throws unless the emitter is a ValueEmitter.
      3 -> (owner.parent.getEmitter() as ValueEmitter).view.visibility = View.GONE
      6 -> {
        @Suppress("UNCHECKED_CAST")
        continuation.resume(true as T)
      }
      7 -> {
        @Suppress("UNCHECKED_CAST")
        continuation.resume(true as T)
      }
      else -> {}
    }
  }
}
