/*
 * Fragment that shows the name of the first recommended scene as text and starts that scene when
 * the text is clicked. It reads the scene from the activity-scoped ScenesViewModel, which it
 * shares with the activity's other fragments.
 */
package app.landing.onekeyclean

import androidx.lifecycle.ViewModelProvider
import app.scenes.main.R
import app.scenes.ads.loading.AdViewModelFactory
import app.scenes.ads.loading.ScenesViewModel
import app.cache2.AppStore
import app.scenes.main.databinding.ScenesFragmentLandingContentReportBinding
import ui.binding.base.BaseBindingFragment
import androidx.databinding.ViewDataBinding
import ui.binding.base.BaseViewModel
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/**
 * 上报的页面
 */
class LandingReportFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_content_report
    }

    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), AdViewModelFactory())
            .get(ScenesViewModel::class.java)
    }

    override fun initView() {
        val ids = (mModel as ScenesViewModel).getScene().pickRecommendedIds()
        // A null list yields a null id. Otherwise the list must hold at least one entry.
        val id = ids?.get(0)

        // When id is null, title is null and the text view is left empty.
        val title = id?.let { (mModel as ScenesViewModel).getScene().getSceneName(it) }
        (mBinding as ScenesFragmentLandingContentReportBinding).reportText.text = title

        (mBinding as ScenesFragmentLandingContentReportBinding).reportText.setOnClickListener {
            // Only for scene id 19, AppStore.refreshCache runs before the scene is started.
            if (id != null && id == 19) {
                AppStore.refreshCache()
            }
            // With a null id the click does nothing.
            if (id != null) {
                ScenesManager.getInstance().startScene(requireContext(), id)
            }
        }
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
