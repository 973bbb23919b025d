package app.base.mvvm

import kotlinx.coroutines.launch
import oOOO0O0.oO00oO0o.o00OOOOo
import oOo0oooo.oO0oOo00.oO0oOo00.ooo0OoO.oO0oOo00

open class ApiViewModel : o00OOOOo() {
    // Runs the block in this view model's scope; any error is printed instead of propagated.
    fun <T> launch(block: suspend () -> T) = oO0oOo00.o00OOOO0(this).launch {
        try {
            block.invoke()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
