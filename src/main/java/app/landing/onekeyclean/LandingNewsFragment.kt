/*
 * Fragment that attaches a routed child fragment inside the news container and then dispatches one
 * event describing the scene. The view model comes from the host activity, so the ScenesViewModel
 * read in initView is the one shared with the activity's other fragments. If RouteFragment returns
 * no fragment, nothing is attached and no event is sent.
 */
package app.landing.onekeyclean

import androidx.lifecycle.ViewModelProvider
import app.bootstrap.ListenerDispatcher
import app.storage.files.FragmentSwitcher
import app.ui.fragment.host.RouteFragment
import app.scenes.main.R
import app.scenes.ads.loading.AdViewModelFactory
import app.scenes.ads.loading.ScenesViewModel
import ui.binding.base.BaseBindingFragment
import androidx.databinding.ViewDataBinding
import ui.binding.base.BaseViewModel
import strings.codec.StringDecoder
import oOOO0O0.OooO0oO.oO0oOo00

class LandingNewsFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_content_news
    }
    override fun getViewModel(): BaseViewModel {
        // The activity is the owner here, so repeated calls return the same ScenesViewModel
        // instance. The casts in initView rely on this type.
        return ViewModelProvider(requireActivity(), AdViewModelFactory())
            .get(ScenesViewModel::class.java)
    }

    override fun initView() {
        //fragment页面
        val routeFragment = RouteFragment.instance.createFragment(0, oO0oOo00.o00O0oO(byteArrayOf(), 149))
        // createFragment may return null. In that case the let block is skipped entirely.
        routeFragment?.let {
            FragmentSwitcher.replaceFragment(childFragmentManager, it, R.id.landing_content_news, StringDecoder.decode(byteArrayOf(), 250))
            // This fails with ClassCastException if mModel is not the ScenesViewModel from
            // getViewModel.
            val cacheInfo= (mModel as ScenesViewModel).getScene().getCacheInfo()
            // The map values are nullable, so cacheInfo.title is stored as it is. The later cast
            // to non-null values is unchecked under erasure and does not reject nulls.
            val map = HashMap<String, String?>()
            map[oO0oOo00.o00O0oO(byteArrayOf(),92)] = StringDecoder.decode(byteArrayOf(),148)
            map[StringDecoder.decode(byteArrayOf(),155)] = cacheInfo.title
            map[oO0oOo00.o00O0oO(byteArrayOf(),33)] = StringDecoder.decode(byteArrayOf(),139)
            // The event is dispatched only after replaceFragment has been called, with the three
            // entries set above.
            ListenerDispatcher.instance.onEvent(oO0oOo00.o00O0oO(byteArrayOf(),212),map as MutableMap<String, String>?)
        }
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
