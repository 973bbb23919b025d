/*
 * Header fragment that fills its title and description text from the scene configuration of the
 * ScenesViewModel shared across the activity.
 */
package app.scenes.header

import androidx.lifecycle.ViewModelProvider
import cn.app.main.R.layout as ResourceIds
import app.scenes.ads.loading.AdViewModelFactory
import app.scenes.ads.loading.ScenesViewModel
import app.scenes.databinding.LandingHeaderBinding
import ui.binding.base.BaseBindingFragment
import androidx.databinding.ViewDataBinding
import ui.binding.base.BaseViewModel

class LandingHeaderDefaultFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {
    override fun getLayoutId(): Int {
        return ResourceIds.scenes_fragment_landing_header_default
    }

    override fun getViewModel(): BaseViewModel {
        // Scoping to requireActivity shares one ScenesViewModel with other fragments of the same
        // activity, and the fragment must be attached when this runs.
        return ViewModelProvider(requireActivity(), AdViewModelFactory()).get(ScenesViewModel::class.java)
    }

    /**
     * Both casts assume the layout binds to LandingHeaderBinding and the model is a
     * ScenesViewModel; otherwise they throw ClassCastException.
     */
    override fun initView() {
        (mBinding as LandingHeaderBinding).titleText.text = (mModel as ScenesViewModel).sceneConfig.title
        (mBinding as LandingHeaderBinding).descriptionText.text = (mModel as ScenesViewModel).sceneConfig.description
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
