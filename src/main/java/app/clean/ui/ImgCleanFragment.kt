/*
 * A fragment whose view model is a DocumentViewModel shared at activity scope. initData creates
 * the tab factory and starts watching the selection tracker. initView then puts a PageState2 page
 * into the container and attaches the action and confirm click handlers. The pendingAction, model
 * and adapter fields are public and nullable, so other classes can read them or replace them.
 */
package app.clean.ui

import app.clean.cleanup.R
import app.clean.cleanup.databinding.CleanupFragmentImgCleanBinding
import app.clean.model.DocumentViewModel
import app.common.util.TabFactory
import app.gallery.queue.RemoveQueue
import app.selection.tracker.SelectionTracker
import androidx.lifecycle.ViewModelProvider
import com.vellafen.module.cyleLor.RegisterListenerClick
import ui.binding.base.BaseBindingFragment
import androidx.databinding.ViewDataBinding
import ui.binding.base.BaseViewModel
import java.util.ArrayList

class ImgCleanFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {
    override fun getViewModel(): BaseViewModel {
        // Because the provider uses requireActivity(), every fragment in the same activity gets
        // the same DocumentViewModel instance. This call throws if the fragment is not attached.
        return ViewModelProvider(requireActivity(), DocumentViewModel.Factory()).get(
            DocumentViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_img_clean
    }
    var pendingAction: Runnable? = null
    var model: RemoveQueue? = null
    var adapter: TabFactory? = null
    override fun initData() {
        adapter = TabFactory()
        // Observing with this fragment as the lifecycle owner stops delivery once the fragment is
        // destroyed.
        SelectionTracker.getInstance().selectionLiveData.observe(this, CleanEmptyObserver(this))
    }
    override fun initView() {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // The page is given a list that holds only view type 1.
        val viewTypes = ArrayList<Int>()
        viewTypes.add(1)
        transaction.replace(R.id.fra_container, PageState2.newInstance(viewTypes, true,
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 131)))

        // commit() schedules the replacement; it does not run immediately.
        transaction.commit()
        (mBinding as CleanupFragmentImgCleanBinding).actionView.setOnClickListener(PageId(this))
        (mBinding as CleanupFragmentImgCleanBinding).confirmView.setOnClickListener(RegisterListenerClick(this))
    }
}
