package app.startup.tasks

import app.storage3.MmkvStore
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.internal.operators.single.SingleCreate

object ValueEmitterSingleton : SingleOnSubscribe<Long> {
    override fun subscribe(emitter: SingleEmitter<Long>) {
        val impl = emitter as SingleCreate.Emitter<Long>
        if (!impl.isDisposed) {
            impl.onSuccess(MmkvStore.getInstance().getSplashAdTime())
        }
    }
}
