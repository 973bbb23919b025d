/*
 * A cleaning guide scene that supplies its icon, excluded ids and a cached SceneItem, and opens a
 * route once permission is granted. When the permission callback is set, it runs a deep scan in a
 * coroutine and totals the size and app count. It then decides whether to set stopObservation, and
 * writes a highlighted size text and a description into the cached item. The caller's callback
 * runs only after the cached item has been updated.
 */
package app.cooling.card

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.codec.ByteDecoder
import app.codec.ByteStringBuilder
import app.config2.SceneItem
import app.net.wifi.ColorUtils.AnimationHelper.TextFormatter
import cn.app.main.R.drawable as Drawables
import app.route.util.RouteNavigator
import app.scenes.guide.SceneGuideBase
import app.storage.files.CoroutineLauncher
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.random.Random
import scheduler.client.ClientFactory
import scheduler.tasks.TaskScheduler

/**
 * QQ 专清场景
 */
class QQCleanScene : SceneGuideBase() {

    init {
        (400..700).random(Random.Default)
    }

    override fun getWarningIconRes(): Int {
        return Drawables.ic_qq_function
    }

    /**
     * Adds six ids to the base list; addAll does not remove duplicates.
     */
    override fun getExcludedIds(): MutableList<Int> {
        return super.getExcludedIds().apply {
            addAll(listOf(25, 101, 1, 10, 8, 16))
        }
    }


    override fun handleAction(context: Context): Boolean {
        // Navigation and resetCache happen only on the granted branch, but this method returns
        // true whatever the grant result is.
        ensurePermission(context) { granted ->
            if (granted) {
                RouteNavigator.navigateWithCallback(
                    context,
                    ByteDecoder.StringDecoder.decode(byteArrayOf(), 116),
                    SpeedRouteInitializer
                )
                resetCache()
            }
        }
        return true
    }

    override fun needsPermission(): Boolean = true

    /**
     * Id 25 is also one of the ids added in getExcludedIds.
     */
    override fun createCacheInfo(): SceneItem {
        return SceneItem(
            25,
            ByteDecoder.StringDecoder.decode(byteArrayOf(), 207),
            ByteDecoder.StringDecoder.decode(byteArrayOf(), 237),
            ByteDecoder.StringDecoder.decode(byteArrayOf(), 100),
            "",
            ByteDecoder.StringDecoder.ByteStringDecoder.decode(byteArrayOf(), 219),
            ByteDecoder.StringDecoder.decode(byteArrayOf(), 87),
            "",
            ByteDecoder.StringDecoder.decode(byteArrayOf(), 48),
            category = SceneCategory.CLEANER
        )
    }

    override fun setPermissionCallback(callback: (() -> Unit)?) {
        // These locals are changed inside the scan lambda and read once scan returns, so the
        // checks below see only results delivered by then.
        var size: Long = 0
        var appCount: Long = 0
        CoroutineLauncher.launch {

            TaskScheduler.getInstance()
                .scan(ClientFactory.createClient(deepScan = true)) {
                    // Each result adds its lastUpdated to size, and the sizes of its nested tracks
                    // to appCount; a null tracks list counts as 0.
                    size += it.lastUpdated
                    it.tracks?.forEach { app ->
                        appCount += app.tracks?.size ?: 0
                    }
                }
            // Both checks only set stopObservation to true; nothing here sets it back to false.
            if (!isPackageInstalled(4)) {
                stopObservation = true
            }
            // The cutoff is 1000 * 1024 = 1,024,000, and a total equal to it also stops
            // observation.
            if (size <= 1000 * 1024) {
                stopObservation = true
            }
            val formattedSize = TextFormatter.formatNumber(size) + TextFormatter.formatSuffix(size)
            // A size of 0 uses a fixed text, so the span step below is skipped if that text does
            // not contain formattedSize.
            val content = if (size == 0L) {
                ByteDecoder.StringDecoder.decode(byteArrayOf(), 149)
            } else {
                val builder = StringBuilder()
                ByteStringBuilder.BuilderDecoder.appendDecoded(byteArrayOf(), 178, builder, formattedSize)
                ByteStringBuilder.BuilderDecoder.appendDecodedToString(byteArrayOf(), 157, builder)
            }
            val color = Color.parseColor(
                ByteDecoder.StringDecoder.ByteStringDecoder.decode(byteArrayOf(), 112)
            )
            // 放大并高亮显示文案中的大小部分
            val spannable = SpannableString(content)
            if (color != 0) {
                // Only the first match is styled; for "x 12MB y" with "12MB", start is 2 and end
                // is 6.
                val start = content.indexOf(formattedSize)
                if (start >= 0) {
                    val end = formattedSize.length + start
                    // The size is 30 dp, and 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at
                    // either edge is not styled.
                    spannable.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                    ByteStringBuilder.BuilderDecoder.setColorSpan(
                        color, spannable, start, formattedSize.length + start, 33
                    )
                    ByteStringBuilder.BuilderDecoder.setStyleSpan(
                        1, spannable, start, formattedSize.length + start, 33
                    )
                }
            }
            getCacheInfo().extra = spannable
            // New users get a fixed text instead of the size and app count label.
            getCacheInfo().description = if (ScenesManager.getInstance().getIsNewUser()) {
                ByteDecoder.StringDecoder.decode(byteArrayOf(), 67)
            } else {
                buildSizeLabel(size, appCount)
            }
            callback?.invoke()
        }
    }
}
