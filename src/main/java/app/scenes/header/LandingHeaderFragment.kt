/*
 * Shows a landing header whose title and subtitle come from the scene config of a view model
 * shared at activity scope.
 */
package app.scenes.header

import androidx.lifecycle.ViewModelProvider
import app.scenes.core.R
import app.scenes.core.databinding.LandingHeaderBinding2
import app.scenes.ads.loading.AdViewModelFactory
import app.scenes.ads.loading.ScenesViewModel
import ui.binding.base.BaseBindingFragment
import androidx.databinding.ViewDataBinding
import ui.binding.base.BaseViewModel

class LandingHeaderFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_header_clean
    }

    override fun getViewModel(): BaseViewModel {
        // Scoping to the activity gives sibling fragments the same ScenesViewModel instance, which
        // the factory creates on the first request.
        return ViewModelProvider(requireActivity(), AdViewModelFactory()).get(ScenesViewModel::class.java)
    }

    /**
     * Both casts assume a LandingHeaderBinding2 layout and a ScenesViewModel; a mismatch throws
     * ClassCastException.
     */
    override fun initView() {
        (mBinding as LandingHeaderBinding2).titleText.text = (mModel as ScenesViewModel).sceneConfig.title
        (mBinding as LandingHeaderBinding2).subtitleText.text = (mModel as ScenesViewModel).sceneConfig.subtitle
    }

    override fun initData() {

    }
}
