/*
 * Emits, as its single value, whether the splash ad time stored in MmkvStore is set. Nothing is
 * emitted once the emitter is disposed.
 */
package app.startup.tasks

import app.storage3.MmkvStore
import reactive.internal.create.CreateEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe as MutableBox
import reactive.source.ValueEmitter

object SuccessEmitterSubscriber : MutableBox<Boolean> {

    override fun subscribe(emitter: ValueEmitter<Boolean>) {
        // Any emitter that is not a CreateEmitter makes this cast throw ClassCastException.
        val createEmitter = emitter as CreateEmitter<Boolean>
        if (!createEmitter.isDisposed()) {
            createEmitter.onSuccess(MmkvStore.getSplashAdTime().isSet())
        }
    }
}
