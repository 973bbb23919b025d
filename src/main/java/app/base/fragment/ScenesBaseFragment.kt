package app.base.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import ui.binding.BaseFragment

/**
 * Base fragment of the scene pages: its root view is the root of the binding that [createBinding] makes, and
 * [onFirstVisible] runs the first time the page is resumed and shown.
 */
abstract class ScenesBaseFragment<T : ViewDataBinding> : BaseFragment() {
    lateinit var binding: T
    private var firstVisible = true

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    fun binding(): T = binding

    fun dataBinding(): T = binding

    fun requireBinding(): T = binding

    override fun getLayoutRes(): Int = 0

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        checkFirstVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        checkFirstVisible()
    }

    private fun checkFirstVisible() {
        if (firstVisible && isResumed && !isHidden) {
            firstVisible = false
            onFirstVisible()
        }
    }

    open fun onFirstVisible() {
    }

    /** Ends the stream it is applied to once the page is destroyed. */
    fun <R : Any> bindUntilDestroy(): ObservableTransformer<R, R> = ObservableTransformer { upstream ->
        upstream.takeUntil(Observable.create<Unit> { emitter ->
            val observer = object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    emitter.onNext(Unit)
                }
            }
            lifecycle.addObserver(observer)
            emitter.setCancellable { lifecycle.removeObserver(observer) }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        firstVisible = true
    }
}
