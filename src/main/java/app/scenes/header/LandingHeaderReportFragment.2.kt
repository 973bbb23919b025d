/*
 * Shows a scene's name, optional path and task entries, driven by sceneList in the activity-scoped
 * ScenesViewModel. initView sets a vertical linear layout manager. Each emission refills the text
 * views and replaces the adapter's items.
 */
package app.scenes.header

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.scenes.core.R
import app.config2.SceneCallback
import app.scenes.core.databinding.TaskBinding
import app.home.adapter.SceneTaskAdapter
import app.scenes.ads.loading.AdViewModelFactory
import app.scenes.ads.loading.ScenesViewModel
import ui.binding.base.BaseBindingFragment
import androidx.databinding.ViewDataBinding
import ui.binding.base.BaseViewModel
import com.drakeet.multitype.MultiTypeAdapter

class TaskFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {
    /**
     * Built once, on first access; entries must be SceneCallback, the only registered item type.
     */
    val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(SceneCallback::class, SceneTaskAdapter())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_task
    }

    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), AdViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initObserver() {
        super.initObserver()
        (mModel as ScenesViewModel).sceneList.observe(viewLifecycleOwner, { data ->
            data?.let {
                (mBinding as TaskBinding).nameText.text = it.name

                val path = it.path
                // GONE rather than INVISIBLE, so an empty path takes no space.
                if (path.isEmpty()) {
                    (mBinding as TaskBinding).pathText.visibility = View.GONE
                } else {
                    (mBinding as TaskBinding).pathText.text = path
                    (mBinding as TaskBinding).pathText.visibility = View.VISIBLE
                }

                val sceneTaskLis = it.entries
                val currentAdapter = (mBinding as TaskBinding).recyclerView.adapter
                // The adapter is attached only once, so later emissions reuse it.
                if (currentAdapter == null) {
                    (mBinding as TaskBinding).recyclerView.adapter = adapter
                }
                // A null entries list clears the rows instead of keeping the old ones.
                adapter.items = sceneTaskLis ?: emptyList()
                // Full refresh, because no diff between old and new items is computed.
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun initView() {
        (mBinding as TaskBinding).recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
