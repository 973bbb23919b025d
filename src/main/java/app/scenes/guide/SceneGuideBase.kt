/*
 * Base class for scene guides. It keeps one lazily created CacheInfo per guide and works out which
 * other scenes from ScenesManager's cache map can be recommended, using exclusion lists, a
 * five-minute cooldown and dismissal flags. It also mounts header, guide or animation fragments
 * into a container, chosen by the landing style's ordinal. handleAction runs an optional
 * permission check and then launchScene. launchScene starts the scene with up to three recommended
 * ids and then calls resetCache, which stamps the timestamp so that every guide skips this scene
 * for five minutes.
 */
package app.scenes.guide

import android.content.Context
import android.content.pm.PackageInfo
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.bootstrap.ListenerDispatcher as Analytics
import app.di.AppComponentHolder
import app.base.framework.common.util.format.TextFormatter
import app.net.util.TextSpans
import cn.app.main.R.drawable as Drawables
import app.scenes.core.entity.CacheInfo
import app.config2.EntryGroup
import app.config2.IntPair
import app.scenes.core.entity.ScenesConfig
import app.config2.UpdateTarget
import app.cache3.CacheCleaner
import app.logging.PermissionGate
import app.scenes.anim.ScenesAnimFragment
import app.landing.onekeyclean.LandingNewsFragment
import app.scenes.core.ui.page.landing.content.RefreshFragment
import app.scenes.header.LandingHeaderDefaultFragment
import app.scenes.header.LandingHeaderFragment
import app.scenes.header.SpeedHeaderFragment
import app.model.Consumer
import app.storage2.StoragePermissionUtils
import app.crash.report.FragmentNavigator
import strings.codec.StringDecoder as ByteStringBuilder
import strings.codec.StringDecoder as TextDecoder
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import common.kit.core.collection.listTTShuffle
import kotlin.random.Random
import launcher.main.entry.SceneLauncher
import strings.codec.StringDecoder

/**
 * 场景引导基类
 * 提供通用的引导逻辑，支持各种不同场景的定制化需求
 */
abstract class SceneGuideBase {
    
    /**
     * Read by other guides' getAvailableIds through the ScenesManager cache map; while true, this
     * scene is never offered as a recommendation.
     */
    @JvmField
    var isDismissed = false
    /**
     * Backing field for getCacheInfo; stays null until the first call creates it.
     */
    @JvmField
    var cacheInfo: CacheInfo? = null
    /**
     * Overwritten by each pickRecommendedIds call, so it holds only the most recent pick.
     */
    @JvmField
    var recommendedIds: List<Int> = ArrayList()
    /**
     * Set by showGuideFragment to 201 for the refresh page or 202 for the news page; keeps its old
     * value for styles that show no guide.
     */
    @JvmField
    var landingType: Int = 0
    
    /**
     * The three IntPair ranges join end to end: 0–40, 40–80, 80–94.
     */
    open fun createSceneConfig(): UpdateTarget {
        return UpdateTarget(
            "",
            StringDecoder.decode(byteArrayOf(), 75),
            IntPair(0, 40),
            IntPair(40, 80),
            IntPair(80, 94)
        )
    }
    
    /**
     * Builds the object through createCacheInfo only on the first call, then returns the same
     * instance, so a timestamp written by resetCache is seen by every later reader.
     */
    fun getCacheInfo(): CacheInfo {
        if (cacheInfo == null) {
            cacheInfo = createCacheInfo()
        }
        return cacheInfo!!
    }
    
    /**
     * The tag falls back to this scene's name. After the event is sent, the timestamp is set to
     * now, which puts this scene inside the 300000 ms window that getAvailableIds uses to drop
     * recent scenes.
     */
    fun resetCache(tag: String? = null) {
        val actualTag = tag ?: getCacheInfo().name
        val params = ByteStringBuilder.paramsOf(byteArrayOf(), 177, actualTag)
        params.put(StringDecoder.decode(byteArrayOf(), 200), actualTag)
        Analytics.instance.onEvent(StringDecoder.decode(byteArrayOf(), 243), params)
        params.clear()
        getCacheInfo().timestamp = System.currentTimeMillis()
        CacheCleaner.instance.clearIfExpired(false)
    }
    
    abstract fun createCacheInfo(): CacheInfo

    open fun getSceneConfig(): CacheInfo = getCacheInfo()
    
    open fun getWarningIconRes(): Int = Drawables.scenes_icon_guide_warnning
    /**
     * Returns the name of the cached guide whose map key equals sceneType, or an empty string when
     * no key matches.
     */
    open fun getSceneName(sceneType: Int): String {
        val scenesManager = ScenesManager.getInstance()
        scenesManager.getScenesCacheMap().entries.forEach {
            if (it.key == sceneType) {
                return it.value.getCacheInfo().name
            }
        }
        return ""
    }
    
    /**
     * This guide's own type is always added, so a guide never recommends itself. Ordinal 0 also
     * excludes 27. Any ordinal other than 0 or 1 throws.
     */
    open fun getExcludedIds(): MutableList<Int> {
        // 按显示模式的枚举序号区分
        return when (ScenesManager.getInstance().displayMode.ordinal) {
            0 -> mutableListOf(17, 20, 18, 27, 28, 29, getCacheInfo().type)
            1 -> mutableListOf(17, 20, 18, 28, 29, getCacheInfo().type)
            else -> throw NoWhenBranchMatchedException()
        }
    }
    
    open fun getAvailableIds(): List<Int> {
        val scenesManager = ScenesManager.getInstance()
        // getExcludedIds is rebuilt for every entry. Example: a scene stamped 120000 ms ago gives
        // 120000 < 300000 and is dropped, while one stamped 360000 ms ago is kept unless it is
        // dismissed.
        return scenesManager.getScenesCacheMap().entries.mapNotNull { (key, view) ->
            val excludedIds = getExcludedIds()
            val isExcluded = excludedIds.contains(key)
            
            if (isExcluded) return@mapNotNull null
            
            // 300000 毫秒（5 分钟）内有过记录的场景不算可用
            val cacheInfo = view.getCacheInfo()
            val isCacheValid = System.currentTimeMillis() - cacheInfo.timestamp < 300000
            val isDismissed = view.isDismissed
            
            if (isCacheValid || isDismissed) {
                null
            } else {
                key
            }
        }
    }
    
    open fun pickRecommendedIds(): List<Int> {
        // Yields at most three ids, and fewer when fewer are available, including an empty list.
        recommendedIds = listTTShuffle(getAvailableIds()).take(3)
        return recommendedIds
    }
    
    open fun getLandingConfig(): EntryGroup? {
        return null
    }
    
    open fun showLandingFragment(
        activity: FragmentActivity, 
        container: ViewGroup, 
        style: ScenesLandingStyle
    ) {
        // 按落地页样式的枚举序号选择头部页面
        val fragment = when (style.ordinal) {
            0 -> LandingHeaderDefaultFragment()
            1 -> SpeedHeaderFragment()
            2 -> LandingHeaderFragment()
            7 -> {
                if (ScenesManager.getInstance().isMixExperiment()) {
                    SpeedHeaderFragment()
                } else {
                    LandingHeaderFragment()
                }
            }
            else -> null
        }
        if (fragment != null) {
            FragmentNavigator.showFragment(
                activity.supportFragmentManager,
                fragment,
                container.id,
                ""
            )
        }
    }
    
    open fun showGuideFragment(
        activity: FragmentActivity, 
        container: ViewGroup, 
        style: ScenesLandingStyle
    ) {
        // For ordinals 1 and 2, the refresh page needs at least three available ids. For example,
        // with only two ids the news page is shown and landingType becomes 202.
        val fragment = when (style.ordinal) {
            1, 2 -> {
                val availableIds = getAvailableIds()
                if (availableIds.size < 3) {
                    landingType = 202
                    LandingNewsFragment()
                } else {
                    landingType = 201
                    RefreshFragment()
                }
            }
            7 -> {
                landingType = 202
                LandingNewsFragment()
            }
            else -> null
        }
        if (fragment != null) {
            FragmentNavigator.showFragment(
                activity.supportFragmentManager,
                fragment,
                container.id,
                ""
            )
        }
    }
    
    open fun showLandingWithCallback(
        activity: FragmentActivity,
        container: ViewGroup,
        completion: Consumer<Boolean>
    ) {
        // The caller's completion consumer becomes the animation fragment's visibility listener
        // before the fragment is shown.
        val animFragment = ScenesAnimFragment().apply {
            this.visibilityListener = completion
        }
        FragmentNavigator.showFragment(
            activity.supportFragmentManager,
            animFragment,
            container.id,
            ""
        )
    }
    
    /**
     * When the storage check is enabled and already granted, callback(true) runs at once. When it
     * is disabled, only a FragmentActivity context goes through PermissionGate, and for any other
     * context the callback is never invoked.
     */
    fun ensurePermission(context: Context, callback: (Boolean) -> Unit) {
        if (StoragePermissionUtils.isEnabled()) {
            if (StoragePermissionUtils.isGranted(context)) {
                callback(true)
            } else {
                StoragePermissionUtils.request(context, getCacheInfo().name, callback)
            }
        } else if (context is FragmentActivity) {
            PermissionGate.request(context, callback)
        }
    }
    
    /**
     * Returns true in every case. When permission is needed, the launch happens only inside the
     * callback and only if it is granted.
     */
    open fun handleAction(context: Context): Boolean {
        if (needsPermission()) {
            ensurePermission(context) { granted ->
                if (granted) {
                    launchScene(context)
                }
            }
        } else {
            launchScene(context)
        }
        return true
    }
    
    fun launchScene(context: Context) {
        // pickRecommendedIds runs while the config is built, so recommendedIds is refreshed on
        // every launch. resetCache runs only after startActivity.
        val config = ScenesConfig(
            getCacheInfo().type,
            pickRecommendedIds(),
            TextDecoder.decode(byteArrayOf(), 207),
            TextDecoder.decode(byteArrayOf(), 14),
            TextDecoder.decode(byteArrayOf(), 249)
        )
        SceneLauncher.startActivity(context, config)
        resetCache()
    }
    
    open fun buildSizeLabel(totalBytes: Long, rawSeconds: Long): CharSequence {
        val spans = mutableListOf<CharSequence>()
        
        // 10MB 及以下时显示 10.0 ~ 15.9 之间的随机值
        val sizeFormatted = if (totalBytes <= 10 * 1024 * 1024) {
            val random = Random.Default
            var size = "${(10..15).random(random)}.${(0..9).random(random)}"
            ByteStringBuilder.appendAndBuild(byteArrayOf(), 115, ByteStringBuilder.startBuilder(size))
        } else {
            TextFormatter.formatSize(totalBytes) + 
            TextFormatter.formatUnit(totalBytes)
        }
        
        val sizeBuilder = StringBuilder()
        ByteStringBuilder.appendWithValue(byteArrayOf(), 73, sizeBuilder, sizeFormatted)
        // The formatted size is passed as the text that createSizedText renders at size 22.
        val sizeText = TextSpans.createSizedText(
            ByteStringBuilder.appendAndFinish(byteArrayOf(), 157, sizeBuilder),
            arrayOf(sizeFormatted),
            22
        )
        
        val timeBuilder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 103))
            .append(if (rawSeconds <= 10) (10..15).random(Random.Default) else rawSeconds)
        val timeText = TextSpans.createSizedText(
            ByteStringBuilder.appendAndBuild(byteArrayOf(), 29, timeBuilder),
            arrayOf(rawSeconds.toString()),
            22
        )
        
        if (spans.isEmpty()) {
            spans.add(sizeText)
            spans.add(timeText)
        }
        
        // Both labels are built every time, and the first element after listTTShuffle is returned,
        // so the caller gets only one of them.
        val shuffled = listTTShuffle(spans)
        val chosen = shuffled.take(1)
        return chosen[0]
    }
    
    open fun needsPermission(): Boolean = false
    
    open fun setPermissionCallback(callback: (() -> Unit)?) {
    }
    
    open fun isPackageInstalled(config: Int): Boolean {
        val context = AppComponentHolder.baseAppComponent.provideContext()
        val pm = context.packageManager
        val packages = ArrayList<PackageInfo>()
        // Keeps only non-null packages that have applicationInfo, are not this app, and have bit 1
        // of their flags clear, which is ApplicationInfo.FLAG_SYSTEM.
        var installedPackages = pm.getInstalledPackages(0)
        // 只保留除本应用外的非系统应用
        for (i in installedPackages) {
            if (i != null) {
                val applicationInfo = i.applicationInfo
                if (applicationInfo != null && 
                    i.packageName != context.packageName && 
                    (applicationInfo.flags and 1) == 0) {
                    packages.add(i)
                }
            }
        }
        // Only configs 2 and 4 compare against a package name; every other value returns false
        // without looking at the list.
        return when (config) {
            2 -> {
                packages.any { it.packageName == StringDecoder.decode(byteArrayOf(), 167) }
            }
            4 -> {
                packages.any { it.packageName == StringDecoder.decode(byteArrayOf(), 52) }
            }
            else -> false
        }
    }
}
