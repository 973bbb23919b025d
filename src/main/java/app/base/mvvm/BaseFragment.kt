/*
 * Gives fragments a loading dialog and a one-time setup sequence. After each view is created, the
 * next onResume calls initData, then initView, then initObserver, once. When the view is
 * destroyed, the dialog is dismissed if it is showing.
 */
package app.base.mvvm

import android.os.Bundle
import android.view.View
import com.vellafen.baselib.view.loading.LoadingDialog
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    val loadingDialog: Lazy<LoadingDialog> = lazy { LoadingDialog(requireContext()) }

    abstract fun initView()

    abstract fun initData()

    abstract fun initObserver()

    // Set once a view exists; initialization then runs on the next resume.
    private var viewCreated: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
    }

    override fun onResume() {
        super.onResume()
        if (viewCreated) {
            // The flag is cleared before the calls, so later resumes of the same view skip setup.
            // A recreated view sets it again.
            viewCreated = false
            initData()
            initView()
            initObserver()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (loadingDialog.value.isShowing)
            loadingDialog.value.dismiss()
    }
}
