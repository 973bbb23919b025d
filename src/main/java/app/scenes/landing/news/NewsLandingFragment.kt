/*
 * Hosts a landing screen whose scene comes from an activity-scoped view model, placing the scene's
 * landing and guide content into two containers of its layout. A landing style is chosen once when
 * the fragment is constructed and passed to both containers so they match. The toolbar's
 * navigation button and the system back button run the same exit sequence: report an event built
 * from the scene, open a router destination, then finish the host activity.
 */
package app.scenes.landing.news

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import strings.codec.StringDecoder
import ui.binding.base.BaseBindingFragment
import app.bootstrap.ListenerDispatcher
import app.core.base.tools.config.AppConfig
import app.net.wifi.DownloadServiceHolder
import app.router.Router
import app.scenes.R
import app.scenes.landing.news.LandingNewsBinding
import app.scenes.ads.loading.AdViewModelFactory
import app.scenes.ads.loading.ScenesViewModel
import strings.codec.StringDecoder as StringCipher
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class NewsLandingFragment : BaseBindingFragment<LandingNewsBinding, ScenesViewModel>() {

    /**
     * Assigned only in the init block, so a fragment instance keeps one style for its whole life,
     * even if its view is recreated.
     */
    private val landingStyle: ScenesLandingStyle

    companion object {
        init {
            // Result intentionally unused.
            StringDecoder.decode(byteArrayOf(), 56)
        }

        /**
         * Reads the fragment's model, so it only works once the model is set. The event parameters
         * always include the cache title and a fixed pair. Only landing types 202 and 201 add an
         * extra entry, and any other type adds neither.
         */
        fun trackLandingExit(fragment: NewsLandingFragment) {
            val sceneItem = fragment.mModel.getScene()
            val cacheInfo = sceneItem.getCacheInfo()
            val param = HashMap<String, String>()
            var infoStr: String = ""
            // Each name is followed by "+", so ids for A and B give "A+B+" with a trailing
            // separator.
            sceneItem.recommendedIds.forEach {
                infoStr += sceneItem.getSceneName(it) + "+"
            }
            when (sceneItem.landingType) {
                202 -> {
                    param[StringDecoder.decode(byteArrayOf(), 177)] = StringDecoder.decode(byteArrayOf(), 128)
                }
                201 -> {
                    param[StringDecoder.decode(byteArrayOf(), 59)] = infoStr
                }
            }
            param[StringDecoder.decode(byteArrayOf(), 248)] = cacheInfo.title
            param[StringCipher.decode(byteArrayOf(), 246)] = StringDecoder.decode(byteArrayOf(), 236)
            ListenerDispatcher.onEvent(
                StringCipher.decode(byteArrayOf(), 44),
                param
            )
        }
    }


    init {
        // Pick a random landing style among the enabled ones, or the default one when none is.
        val list = mutableListOf<ScenesLandingStyle>()
        if (ScenesManager.getInstance().isSpeedLandingEnabled()) list.add(ScenesLandingStyle.SPEED)
        if (ScenesManager.getInstance().isCleanLandingEnabled()) list.add(ScenesLandingStyle.CLEAN)
        if (!AppConfig.isVNMode()) list.add(ScenesLandingStyle.NEWS)
        // Runs at construction, so the manager and config must be ready first. With only clean
        // enabled in VN mode, the list is [CLEAN] and the result is always CLEAN.
        landingStyle = list.randomOrNull() ?: ScenesLandingStyle.DEFAULT
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_news
    }

    override fun getViewModel(): ScenesViewModel {
        // Scoping to the activity shares one view model, and so one scene, with everything else in
        // that activity.
        return ViewModelProvider(requireActivity(), AdViewModelFactory())[ScenesViewModel::class.java]
    }


    override fun initView() {
        activity?.onBackPressedDispatcher?.apply {
            addCallback(BackPressedCallback())
        }
        mBinding.titleLayout.backgroundView.setBackgroundResource(DownloadServiceHolder.getBackgroundRes(requireContext()))
        mBinding.titleLayout.toolbar.apply {
            title = mModel.getScene().getCacheInfo().title
            // Tracks before finishing, while the fragment can still reach its model.
            setNavigationOnClickListener {
                trackLandingExit(this@NewsLandingFragment)
                Router.getInstance()
                    .build(StringCipher.decode(byteArrayOf(), 73))
                    .navigation()
                requireActivity().finish()
            }
        }
        // Both calls get the same landingStyle, so the landing and guide content use one style.
        mModel.getScene().showLandingFragment(requireActivity(), mBinding.landingContainer, landingStyle)
        mModel.getScene().showGuideFragment(requireActivity(), mBinding.guideContainer, landingStyle)
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Created enabled, so it takes back presses from the start. Being inner lets it call the
     * fragment's methods.
     */
    private inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            trackLandingExit(this@NewsLandingFragment)
            Router.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), 171))
                .navigation()
            requireActivity().finish()
        }
    }

}
