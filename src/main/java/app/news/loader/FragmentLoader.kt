/*
 * Builds a Fragment for a tab as an RxJava Single. It ends early with an error Single when the tab
 * type is rejected or when CacheInfo reports a restricted, limited or disabled state. Otherwise
 * the ad config from ConfigStore picks the path. A news-SDK config goes through the nested
 * FragmentRequest, which gets a ToutiaoNews service from ARouter, initialises it and loads its
 * feed. Other configs, and tabs with a category id or a matching type, go through createFragment
 * and VideoRoutes.routeFactory.
 */
package app.news.loader

import androidx.fragment.app.Fragment
import app.di.AppComponentHolder
import app.common.log.Logger.AdViewRegistry
import app.base.state.StatusText
import app.config.CacheInfo
import app.common.log.Logger
import app.config.remote.AdSdkConfig
import app.config.remote.ConfigSummary
import app.config.remote.TabConfig
import app.config.remote.store.ConfigStore
import strings.codec.StringDecoder as XorStrings
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.ttnews.ToutiaoNews
import strings.codec.StringDecoder
import common.listener.AdLoadListener
import io.reactivex.rxjava3.core.Single

class FragmentLoader(
    val tab: TabConfig.SdkTab?,
    val popDownFragment: AdLoadListener,
    val preload: Boolean,
    val isFirstTab: Boolean,
    val showLoading: Boolean = false,
    val keepAlive: Boolean = false
) {

    fun loadFragment(): Single<Fragment> {
        // A non-null tab with a non-empty type is rejected unless that type equals one decoded
        // value; a null tab, or a null or empty type, passes through.
        if (tab != null && !tab.type.isNullOrEmpty() && tab.type != StringDecoder.decode(byteArrayOf(), 70)) {
            AdViewRegistry.error(StringDecoder.decode(byteArrayOf(), 76) + tab.type)
            // Chained XOR decode of the error message
            return Single.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 60)))
        }

        val component = AppComponentHolder.baseAppComponent
        // The three gates run in a fixed order: restricted, then limited, then disabled. The first
        // that holds records code 13 through its mark call, logs and ends the load, so the later
        // checks are skipped.
        if (CacheInfo.isRestricted(component.application())) {
            CacheInfo.markRestricted(13)
            AdViewRegistry.error(XorStrings.decode(byteArrayOf(), 183) + StatusText.restrictedDetail())
            return Single.error(IllegalStateException(StatusText.blockedMessage()))
        }

        if (CacheInfo.isLimited()) {
            CacheInfo.markLimited(13)
            AdViewRegistry.error(StringDecoder.decode(byteArrayOf(), 194) + StatusText.limitedDetail())
            return Single.error(IllegalStateException(StatusText.blockedMessage()))
        }

        if (CacheInfo.isDisabled()) {
            CacheInfo.markDisabled(13)
            AdViewRegistry.error(StringDecoder.decode(byteArrayOf(), 230) + StatusText.disabledDetail())
            return Single.error(IllegalStateException(StatusText.blockedMessage()))
        }
        // A stored config with a non-empty codeId takes priority over the tab. News-SDK configs go
        // to FragmentRequest; the video branch and every other config end in the same
        // createFragment call.
        val cachedUser = getCurrentUser()
        if (cachedUser != null && cachedUser.codeId().isNullOrEmpty().not()) {
            if (cachedUser.isNewsSdk()) {
                return FragmentRequest(
                    popDownFragment,
                    ConfigSummary(cachedUser),
                    preload
                ).load()
            } else if (cachedUser.isVideo()) {
                return createFragment(cachedUser, preload)
            }
            return createFragment(cachedUser, preload)
        }
        // Without a usable stored config, a tab with a category id or a matching type still gets a
        // fragment, built from a new AdSdkConfig with only its channel set.
        if (tab != null && (!tab.categoryId().isNullOrEmpty() || tab.type == StringDecoder.decode(byteArrayOf(), 44))) {
            AdViewRegistry.warn(XorStrings.decode(byteArrayOf(), 189))
            return createFragment(AdSdkConfig().apply { setChannel(StringDecoder.decode(byteArrayOf(), 20)) }, preload)
        }
        // Reached when neither path applies; cachedUser may be null here, and Kotlin then puts the
        // text "null" into the message before the closing bracket.
        return Single.error(IllegalStateException(XorStrings.decode(byteArrayOf(), 69) + cachedUser?.codeId() + "]"))
    }

    fun getCurrentUser(): AdSdkConfig? {
        val currentUser = ConfigStore.current()?.adConfig()
        return currentUser
    }

    /**
     * Route index 0 is passed for the first tab and 1 otherwise, and keepAlive is copied into the
     * options' ready flag. An exception from the factory, a null factory or a null result all
     * become an error Single that includes isFirstTab.
     */
    fun createFragment(user: AdSdkConfig, preload: Boolean): Single<Fragment> {
        val originalFragment = try {
            VideoRoutes.routeFactory?.apply(
                if (isFirstTab) 0 else 1,
                VideoRoutes.RouteOptions(user, preload, showLoading).apply {
                    ready = keepAlive
                }
            )
        } catch (e: Exception) {
            null
        }
        return if (originalFragment != null) {
            Single.just(originalFragment)
        } else {
            Single.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 21) + isFirstTab))
        }
    }

    /**
     * Runs the news SDK path. It logs the request, looks up the service, initialises it with the
     * app id, name and key and the logger flag, then creates a feed from the config values. Null
     * config fields are passed as empty strings.
     */
    class FragmentRequest(
        val channel: AdLoadListener,
        val request: ConfigSummary,
        val preload: Boolean
    ) {

        fun load(): Single<Fragment> {
            AdViewRegistry.tag(StringDecoder.decode(byteArrayOf(), 116))
                .debug(StringDecoder.decode(byteArrayOf(), 163) + request)

            val service = ARouter.getInstance()
                .build(XorStrings.decode(byteArrayOf(), 245))
                .navigation() as? ToutiaoNews
            // The navigation result is cast with as?, so a missing route and a service of another
            // type both end here as an error Single.
            if (service == null) {
                return Single.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 14)))
            }
            val config = request.config
            service.init(
                AppComponentHolder.baseAppComponent.application(),
                config.appId() ?: "",
                config.appName() ?: "",
                config.appKey() ?: "",
                Logger.isEnabled()
            )
            val variable = service.createFeed(
                config.partner() ?: "",
                config.secureKey() ?: "",
                config.category() ?: "",
                config.nodeId() ?: "",
                config.scene() ?: "",
                config.extra() ?: ""
            )

            variable.setAdListener(channel)
            val originalFragment: Single<Fragment> = variable.load()

            // When preload is true, each emitted fragment is passed through service.wrap;
            // otherwise the feed's fragment is returned unchanged.
            val fragment = if (preload) {
                originalFragment.map { service.wrap(it) }
            } else originalFragment

            return fragment
        }
    }
}
