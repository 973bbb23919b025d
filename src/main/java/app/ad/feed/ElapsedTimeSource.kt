package app.ad.feed

import strings.codec.StringDecoder as ByteStringDecoder

import oo0O00.oO0oOo00.oO0oOo00.o00OOO.oO0Oooo0_2
import oo0O00.oO0oOo00.oO0oOo00.o00OOO.oOoOoooo_2
import oo0O00.oO0oOo00.oO0oOo00.o00ooO00.o00ooO00.ooO0oo.ooO0oo

object ElapsedTimeSource : oOoOoooo_2<Long> {
    override fun oO0oOo00(emitter: oO0Oooo0_2<Long>) {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedTime = System.currentTimeMillis() - currentTimeMillis
        Constants.sharedKey.put(ByteStringDecoder.decode(byteArrayOf(), 157) + elapsedTime)

        val emitterImpl = emitter as ooO0oo.oO0oOo00<Long>
        if (!emitterImpl.isDisposed) {
            emitterImpl.onNext(elapsedTime)
            emitterImpl.onComplete()
        }
    }
}
