package app.ui.base2

import android.util.Log
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import o00O0OOO.oO0oOo00.oo00O000
import oOOO0O0.oO00oO0o.o00OOOOo
import oOOO0O0.oO00oO0o.oOO000o0_2
import oo0O00.oO0oOo00.oO0oOo00.o00ooOO0.oooOo
import oo0O00.oO0oOo00.oO0oOo00.ooo0OoO.o00OOO
import oo0O00.oO0oOo00.oO0oOo00.ooo0OoO.oO0oOo00

open class BaseViewModel : o00OOOOo() {
    protected val stateHolder = oO0oOo00()
    protected val state = oOO000o0_2<BasePresenter>()

    fun postState(scanResult: o00OOO) {
        stateHolder.o00OOO(scanResult)
    }

    protected fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        onCancel: ((Exception) -> Unit)? = null,
        block: suspend oo00O000.() -> Unit,
    ) {
        oOo0oooo.oO0oOo00.oO0oOo00.ooo0OoO.oO0oOo00.o00OOOO0(this).oooOo(context) {
            try {
                state.o0O0OOOo(LoadingState)//loading
                block()
                state.o0O0OOOo(IdleState)//处理结束
            } catch (e: Exception) {
                if (e is CancellationException) {
                    onCancel?.invoke(e)
                } else {
                    state.o0O0OOOo(ErrorState(e.message))
                }
            }
        }
    }

    override fun o00ooO00() {
        Log.i(javaClass.simpleName,
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 51))
        stateHolder.ooo0OoO()
    }
}
