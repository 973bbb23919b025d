/*
 * Inflates a data-binding layout and defers initData until the view exists, the fragment is
 * resumed and it is not hidden. onCreateView, onResume and onHiddenChanged each recheck through
 * tryInitData, while onPause and onDestroyView clear the flags they own. Because initPending is
 * reset whenever a view is created, initData runs again for each recreated view but never twice
 * for the same one.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import app.base.fragment.ScenesBaseFragment

abstract class BaseBindingFragment<T : ViewDataBinding> : ScenesBaseFragment<T>() {
    var viewCreated = false
    var resumed = false
    var initPending = true

    /**
     * Does not inflate anything; it hands back the binding that onCreateView assigned.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T {
        return binding
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initPending = true
        val viewBinding: T = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding = viewBinding
        viewCreated = true
        tryInitData()
        return binding.root
    }

    abstract val layoutId: Int

    override fun onDestroyView() {
        super.onDestroyView()
        viewCreated = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            tryInitData()
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        tryInitData()
    }

    abstract override fun initData()

    // Calls initData once per created view, when the fragment is resumed and visible.
    fun tryInitData() {
        if (initPending && viewCreated && resumed && !isHidden) {
            initPending = false
            initData()
        }
    }
}
