/*
 * Emits the stored splash ad time as a single value, skipping emission when the subscriber has
 * already disposed.
 */
package app.startup.tasks

import app.storage3.MmkvStore
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.core.SingleEmitter

object ValueEmitterSingleton : SingleOnSubscribe<Long> {
    override fun subscribe(emitter: SingleEmitter<Long>) {
        val impl = emitter
        if (!impl.isDisposed) {
            impl.onSuccess(MmkvStore.getInstance().getSplashAdTime())
        }
    }
}
