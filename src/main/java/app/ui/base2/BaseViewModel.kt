/*
 * Base view model that keeps Rx subscriptions until it is cleared and runs coroutines in
 * viewModelScope, reporting their progress to state as BasePresenter values. launch posts
 * LoadingState, runs the block, then posts IdleState. A failure that is not a cancellation posts
 * ErrorState with the exception's message instead.
 */
package app.ui.base2

import kotlinx.coroutines.CoroutineScope
import android.util.Log
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {
    protected val stateHolder = CompositeDisposable()
    val state = MutableLiveData<BasePresenter>()

    fun postState(scanResult: Disposable) {
        stateHolder.add(scanResult)
    }

    /** Keeps [disposable] until the model is cleared (the presenters' name for [postState]). */
    fun addDisposable(disposable: Disposable) = postState(disposable)

    protected fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        onCancel: ((Exception) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit,
    ) {
        viewModelScope.launch(context) {
            try {
                state.postValue(LoadingState)//loading
                block()
                state.postValue(IdleState)//处理结束
            } catch (e: Exception) {
                // A cancellation goes to onCancel, if one is given, and posts no final state, so
                // state keeps whatever the block last left, LoadingState by default.
                if (e is CancellationException) {
                    onCancel?.invoke(e)
                } else {
                    state.postValue(ErrorState(e.message))
                }
            }
        }
    }

    override fun onCleared() {
        Log.i(javaClass.simpleName,
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 51))
        // clear disposes every held subscription and leaves the container reusable.
        stateHolder.clear()
    }
}
