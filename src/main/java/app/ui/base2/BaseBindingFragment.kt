/*
 * Fragment base whose root view is the data binding returned by createBinding and kept in binding.
 * One frame after onActivityCreated, BindingFrameCallback makes the fragment the binding's
 * lifecycle owner. onResume flushes pending bindings, and onDestroyView unbinds and clears the
 * owner, so binding must not be touched after the view is destroyed.
 */
package app.ui.base2

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * @constructor Create empty Base binding fragment 二次封装DataBinding方案
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment() {
    lateinit var binding: T

    override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Choreographer.getInstance().postFrameCallback(BindingFrameCallback(this))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        binding.lifecycleOwner = null
    }

    override fun getLayoutRes(): Int {
        return 0
    }

    override fun onResume() {
        super.onResume()
        binding.executePendingBindings()
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

}
