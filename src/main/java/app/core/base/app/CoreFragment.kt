/*
 * Subclasses either name a layout or override the root view, then set up their views in
 * initLayout. That hook runs after the base onViewCreated, once the fragment's view exists.
 */
package app.core.base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** Base fragment: its view comes from [onCreateRootView] (the layout [getLayoutRes] by default), then [initLayout] runs. */
abstract class CoreFragment : Fragment() {

    abstract fun getLayoutRes(): Int

    /**
     * Passes the container only for layout params; the fragment manager attaches the returned view
     * itself.
     */
    open fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(getLayoutRes(), container, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateRootView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    open fun initLayout() {
    }
}
