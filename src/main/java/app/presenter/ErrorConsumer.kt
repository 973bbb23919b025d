/*
 * Handles a failed Rx stream by showing the error text on the presenter's view and resetting the
 * config LiveData to defaults.
 */
package app.presenter

import oOOO0O0.OooO0oO.oO0oOo00
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer<T>(val presenter: Presenter) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.getView().showError(oO0oOo00.o00O0oO(byteArrayOf(), 0xD4) + throwable.message)
        presenter.userLiveData.setValue(presenter.defaultConfig())
    }
}
