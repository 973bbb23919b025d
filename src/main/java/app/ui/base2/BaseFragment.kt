/*
 * Base fragment that feeds its view model's state into a MessageObserver once created and runs
 * initData only on the first resume of each instance.
 */
package app.ui.base2

import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper
import app.core.base.app.CoreFragment
import app.res.HostCallback

abstract class BaseFragment : CoreFragment() {
    private var dataLoaded = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity has to be a HostCallback.
        val o = context as HostCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        provideViewModel().state.observe(this, MessageObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // dataLoaded is set before initData runs and is not kept in the saved Bundle, so a
        // recreated fragment loads its data again.
        if (!dataLoaded) {
            dataLoaded = true
            initData()
        }
    }

    @CallSuper
    protected open fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    protected abstract fun provideViewModel(): RefreshFragment

}
