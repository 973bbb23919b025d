/*
 * Builds the display content for one native ad slot from the provider's native data, caches it,
 * and tracks whether the ad has been shown. createAdConfig registers the caller's callback with
 * AdManager, fetches native data and maps its render type to a numeric type. It then picks or
 * builds a media view, scales the size parameters to pixels and attaches listeners before caching
 * the result. isAdReady flips stateHolder once to report the show and remove this holder from
 * AdPool. release clears the AdManager entry and, depending on stateHolder, either closes or
 * unlocks the ad.
 */
package app.ad.logging

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.media2.common.MediaMetadata
import androidx.media2.common.UriMediaItem
import androidx.media2.player.MediaPlayer
import androidx.media2.widget.VideoView

import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.widget.AdImageView
import com.vimedia.ad.common.ADParam

import java.lang.ref.SoftReference
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.random.Random

import app.sdk.bridge.manager.AdManager
import app.sdk.bridge.manager.NativeAdProvider

import base.core.util.text.NumberParser.parseFloatOrNull

import strings.codec.StringDecoder
import ads.splash.loader.AdLogTag
import app.ad.cache.AdPool
import app.ad.model.AdContent
import app.ad.request.AdParameter
import app.ad.view.AdViewProvider
import app.log3.TaggedLogger
import ad.impl.adapter.AdEventCallback
import ad.source.config.AdSourceHelper
import strings.codec.StringDecoder as StringConcat
import strings.codec.StringDecoder as ByteDecoder

class NativeAdHolder(
    val slot: AdParameter,
    val adParam: ADParam
) : AdViewProvider() {

    /**
     * A soft reference, so repeated createAdConfig calls reuse one AdContent while memory allows;
     * once release or the garbage collector clears it, the next call rebuilds everything.
     */
    private var cachedAdView: SoftReference<AdContent>? = null

    /**
     * The tag ends with the slot name followed by "]".
     */
    private val logTag = "${ByteDecoder.decode(byteArrayOf(), 56)}${slot.name}]"
    override val type: String
        get() = slot.type

    private val adId = adParam.id
    val ecpm = adParam.ecpm
    /**
     * Always DEFAULT_INDEX (0), whatever adParam holds.
     */
    val index get() = DEFAULT_INDEX
    /**
     * Set to true on the first isAdReady call and never reset here; release reads it to choose
     * between closing and unlocking.
     */
    private val stateHolder: AtomicBoolean = AtomicBoolean(false)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun createAdConfig(
        context: Context,
        position: String,
        lifecycleOwner: LifecycleOwner?,
        lastConfig: AdEventCallback
    ): AdContent {
        val existingConfig = cachedAdView?.get()
        // The early return also skips the callback registration below, so a later call's
        // lastConfig is not stored while the cache holds.
        if (existingConfig != null) return existingConfig

        val adManager = AdManager.getInstance()
        val adProvider = NativeAdProvider.getInstance()
        // The callback is stored before the native data is fetched, so it stays registered even
        // when the exception below is thrown.
        adManager.adDataById[adParam.id] = lastConfig
        // Without native data no content is built and the caller gets an exception.
        val mbNativeAd = adProvider.getNativeData(adParam)
            ?: throw Exception(ByteDecoder.decode(byteArrayOf(), 150))

        adParam.setPositionName(position)

        val adId = adParam.id
        val title = mbNativeAd.ooO0oo() ?: ""
        val subtitle = mbNativeAd.o00OOO() ?: ""
        // A missing title or subtitle becomes an empty string, but missing call-to-action text
        // gets a decoded default.
        val ctaText = mbNativeAd.oO0oOo00() ?: ByteDecoder.decode(byteArrayOf(), 68)
        val iconUrl = mbNativeAd.mIconUrl ?: ""
        val logoBitmap = mbNativeAd.mLogoBitmap

        val renderType = mbNativeAd.renderType
        // The render type is checked against three decoded strings in order, giving 1, 3 or 2, and
        // any other value gives 4; the result serves as both the content type and the layout id.
        val normalizedAdType = when (renderType) {
            ByteDecoder.decode(byteArrayOf(), 107) -> 1
            StringDecoder.decode(byteArrayOf(), 95) -> 3
            StringDecoder.decode(byteArrayOf(), 24) -> 2
            else -> 4
        }

        // When the native data supplies no view, one is built here from a random entry of the
        // image list; a null or empty list gives an empty URL.
        val mediaView: View = mbNativeAd.ooo0OoO() ?: run {
            TaggedLogger.info(AdLogTag, logTag, StringDecoder.decode(byteArrayOf(), 34))
            val coverImageUrl = mbNativeAd.mImageList?.let { urls ->
                urls.randomOrNull(Random) ?: ""
            } ?: ""

            when (normalizedAdType) {
                // Type 3 gets a VideoView whose player loads the chosen URL; play starts from the
                // prepare future's listener on a new single-thread executor, and the MediaObserver
                // is added only when a lifecycle owner is given.
                3 -> {
                    // 创建视频播放器
                    val videoView = VideoView(context)
                    
                    // 创建 MediaPlayer
                    val mediaPlayer = MediaPlayer(context)
                    
                    // 创建视频 MediaItem
                    val metadata = MediaMetadata.Builder().apply {
                        putString(MediaMetadata.METADATA_KEY_TITLE, "Video")
                    }.build()
                    
                    val mediaItem = UriMediaItem.Builder(coverImageUrl.toUri())
                        .setMetadata(metadata)
                        .build()

                    // 将 MediaPlayer 设置到 VideoView
                    videoView.setPlayer(mediaPlayer)
                    
                    // 准备并播放视频
                    mediaPlayer.setMediaItem(mediaItem)

                    // 提前获取 ListenableFuture 并监听准备完成
                    val prepareFuture = mediaPlayer.prepare()
                    prepareFuture.addListener({
                        mediaPlayer.play()
                    }, java.util.concurrent.Executors.newSingleThreadExecutor())

                    // 绑定 MediaObserver 到 lifecycleOwner
                    lifecycleOwner?.lifecycle?.addObserver(androidx.media.MediaObserver(mediaPlayer))

                    videoView
                }

                else -> {
                    // Every other type shows the URL in an AdImageView scaled to fit inside its
                    // bounds.
                    val imageView = AdImageView(context).apply {
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        setImageUrl(coverImageUrl)
                    }
                    imageView
                }
            }
        }

        // 根据广告源添加包装容器
        val finalMediaView = when (AdSourceHelper.resolveSource(adParam)) {
            // For MTG the view first leaves its current parent by clearing that parent's children,
            // because Android refuses to add a view that already has a parent.
            AdSource.MTG -> {
                val wrapper = RelativeLayout(context)
                (mediaView.parent as? android.view.ViewGroup)?.removeAllViews()
                wrapper.addView(mediaView)
                wrapper
            }
            else -> mediaView
        }

        // Passed through unchanged, so it may be null.
        val imageUrls = mbNativeAd.mImageList

        val config = AdContent(
            type = normalizedAdType,
            title = title,
            body = subtitle,
            mediaView = finalMediaView,
            layoutId = normalizedAdType,
            imageUrls = imageUrls,
            ctaText = ctaText,
            iconUrl = iconUrl,
            image = logoBitmap
        )

        var mediaWidth = 0.0f
        // A missing or unparsable width leaves 0; the height below follows the same rule.
        val rawWidth = adParam.params[StringDecoder.decode(byteArrayOf(), 187)] as String?
        if (rawWidth != null) {
            parseFloatOrNull(rawWidth)?.let { value ->
                mediaWidth = value
            }
        }
        var mediaHeight = 0.0f
        val rawHeight = adParam.params[ByteDecoder.decode(byteArrayOf(), 242)] as String?
        
        if (rawHeight != null) {
            parseFloatOrNull(rawHeight)?.let { value ->
                mediaHeight = value
            }
        }
        // Both sizes are scaled by the system display density and rounded half up, e.g. 101 at
        // density 1.5 gives 151.5 + 0.5 = 152.
        val displayDensity = Resources.getSystem().displayMetrics.density
        config.mediaWidth = (mediaWidth * displayDensity + 0.5f).toInt()
        config.mediaHeight = (mediaHeight * displayDensity + 0.5f).toInt()

        val builder = StringBuilder()
        // The log line records the type and the unscaled width and height.
        StringConcat.appendDecoded(byteArrayOf(), 90, builder, normalizedAdType)
        TaggedLogger.info(
            AdLogTag, logTag,
            builder.append(StringDecoder.decode(byteArrayOf(), 41))
                .append(mediaWidth)
                .append(StringDecoder.decode(byteArrayOf(), 68))
                .append(mediaHeight).toString()
        )

        val impressionListenerAdapter = ScanResult(mbNativeAd)
        config.impressionListener = impressionListenerAdapter

        val clickListenerAdapter = PanelClickListener(lastConfig)
        config.clickListener = clickListenerAdapter
        // The content is cached only after every step succeeds.
        cachedAdView = SoftReference(config)
        return config
    }

    fun release() {
        // The AdManager entry for this ad is set to null rather than removed.
        cachedView = null
        val adManager = AdManager.getInstance()
        adParam?.let { param ->
            adManager.adDataById.put(param.id, null)
        }
        // The cache is dropped and the status changed only when AdSourceHelper reports the slot
        // available; a shown ad is closed, and one never shown gets lock status 0.
        if (AdSourceHelper.isAdAvailable(slot)) {
            cachedAdView = null
            TaggedLogger.info(AdLogTag, logTag, StringDecoder.decode(byteArrayOf(), 101) + stateHolder.get())
            if (stateHolder.get()) {
                adParam?.setStatusClosed()
            } else {
                adParam?.setLockStatus(0)
            }
        }
    }


    override fun isAdReady(): Boolean {
        // compareAndSet fires the show callbacks once per holder, even under concurrent calls;
        // later calls skip straight to the return.
        if (stateHolder.compareAndSet(false, true)) {
            TaggedLogger.info(AdLogTag, logTag, StringDecoder.decode(byteArrayOf(), 52))
            adParam?.onSelfShow()
            adParam?.onADShow()
            val adPool = AdPool.getInstance()
            // Removes this holder from the pool's list for slot.value when that list exists and is
            // non-empty.
            val holders = adPool.adsByKey[slot.value]
            if (!holders.isNullOrEmpty()) {
                holders.remove(this)
            }
        }
        // Returns true whether or not this call was the first.
        return true
    }
}
