/*
 * Base fragment that inflates its root view through data binding, scopes the binding to the view
 * lifecycle and wires up the view model's events. onCreateRootView stores the binding,
 * onCreateView then sets its lifecycle owner and calls initObserver, and onDestroyView unbinds it.
 * mModel is built lazily from getViewModel.
 */
package ui.binding.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ui.binding.BaseFragment

abstract class BaseBindingFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {
    lateinit var mBinding: T
    val mModel: VM by lazy {
        getViewModel() as VM
    }

    abstract fun getViewModel(): BaseViewModel

    abstract fun getLayoutId(): Int

    // The root view comes from the data binding in onCreateRootView
    override fun getLayoutRes(): Int = 0

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // mBinding is set only in onCreateRootView, so this line needs super.onCreateView to have
        // called it already; using the view lifecycle stops updates once the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        initObserver()
        return view
    }

    open fun initObserver() {
        mModel.Source2.observe(
            viewLifecycleOwner, { finish ->
                if (finish)
                    activity?.finish()
            }
        )

        // Any loadingEvent emission calls hideLoading, whatever value it carries.
        mModel.loadingEvent
            .observe(viewLifecycleOwner) {
                hideLoading()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A view that was never inflated leaves mBinding unset, and reading an unset lateinit
        // property throws.
        if (::mBinding.isInitialized) {
            mBinding.unbind()
            mBinding.lifecycleOwner = null
        }
    }

    companion object {
        @JvmField
        val TAG = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 45)
    }
}
