package app.startup.tasks

import app.storage3.MmkvStore
import oo0O00.oO0oOo00.oO0oOo00.o00OOO.oOO000o0_2
import oo0O00.oO0oOo00.oO0oOo00.o00OOO.oooOO0OO_2
import oo0O00.oO0oOo00.oO0oOo00.o00ooO00.o00ooO00.o00ooO00.oO0oOo00.oO0oOo00_2

object ValueEmitterSingleton : oOO000o0_2<Long> {
    override fun oO0oOo00(emitter: oooOO0OO_2<Long>) {
        val impl = emitter as oO0oOo00_2<Long>
        if (!impl.isDisposed()) {
            impl.oO0oOo00(MmkvStore.getInstance().splashAdTime)
        }
    }
}
