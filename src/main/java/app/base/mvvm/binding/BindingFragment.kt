/*
 * Inflates a fragment's data-binding layout and creates its view model lazily. The binding is tied
 * to the view's lifecycle and released when the view is destroyed.
 */
package app.base.mvvm.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.mvvm.ApiViewModel
import app.base.mvvm.BaseFragment
import androidx.databinding.DataBindingUtil

abstract class BindingFragment<T : ViewDataBinding, VM : ApiViewModel> : BaseFragment() {
    lateinit var binding: T

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    /**
     * createViewModel runs only on the first read of viewModel. Later reads return the same
     * instance.
     */
    private val viewModelLazy: Lazy<VM> = lazy { createViewModel() }
    val viewModel: VM get() = viewModelLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // With the view's lifecycle as owner, LiveData in the layout updates only while the view
        // exists.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Skips cleanup if onCreateView never assigned binding.
        if (this::binding.isInitialized) {
            binding.unbind()
            // Clearing the owner drops the binding's reference to the destroyed view's lifecycle.
            binding.setLifecycleOwner(null)
        }
    }
}
