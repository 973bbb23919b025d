package app.presenter

import oOOO0O0.OooO0oO.oO0oOo00
import oo0O00.oO0oOo00.oO0oOo00.ooO0oo.o00ooO00_2

class ErrorConsumer<T>(val presenter: Presenter) : o00ooO00_2<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.getView().showError(oO0oOo00.o00O0oO(byteArrayOf(), 0xD4) + throwable.message)
        presenter.userLiveData.oOOO0O0(presenter.defaultConfig())
    }
}
