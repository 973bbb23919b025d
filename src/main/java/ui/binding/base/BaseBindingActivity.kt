/*
 * Sets an activity's content through data binding, ties the binding to the activity's lifecycle
 * and finishes the activity when the view model's Source2 emits true. The binding is lateinit, so
 * it is only usable after initBinding, and onDestroy releases it with unbind.
 */
package ui.binding.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ui.binding.BaseActivity

abstract class BaseBindingActivity<B : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {
    lateinit var binding: B

    abstract fun createViewModel(): VM

    /**
     * Holds createViewModel's result, so the subclass factory runs once, on first access.
     */
    val viewModelLazy = lazy {
        createViewModel()
    }

    val viewModel
        get() = viewModelLazy.value

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> binding(): T = binding as T

    @Suppress("UNCHECKED_CAST")
    fun <T : BaseViewModel> model(): T = viewModel as T


    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        viewModel.Source2.observe(this, FinishObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    companion object {
        private val TAG = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 76)
    }
}
