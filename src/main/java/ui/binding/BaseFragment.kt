package ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import com.vellafen.baselib.view.loading.LoadingDialog

/**
 * Base fragment: its root view comes from [onCreateRootView] (the layout [getLayoutRes] by default); once the view
 * exists it runs [initLayout], [initView] and [initData]. It shows and hides a loading dialog.
 */
abstract class BaseFragment : Fragment() {
    private var loadingDialog: LoadingDialog? = null

    abstract fun getLayoutRes(): Int

    /** The fragment's scope, and that of its view. */
    val scope: CoroutineScope get() = lifecycleScope
    val viewScope: CoroutineScope get() = viewLifecycleOwner.lifecycleScope

    open fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(getLayoutRes(), container, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return onCreateRootView(inflater, container)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
        initView()
        initData()
    }

    open fun initLayout() {
    }

    open fun initView() {
    }

    open fun initData() {
    }

    fun showLoading(message: String?) {
        val dialog = loadingDialog ?: LoadingDialog(requireContext()).also { loadingDialog = it }
        dialog.setMessage(message)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /** Whether a touch outside the loading dialog shown closes it. */
    fun setCanceledOnTouchOutside(cancel: Boolean) {
        loadingDialog?.setCanceledOnTouchOutside(cancel)
    }

    fun hideLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }
}
