/*
 * Builds a cleaner scene card whose figures come from a background scan. createCacheInfo supplies
 * the fixed item. setPermissionCallback sums the scanned sizes and file counts, sets the hint
 * flag, and writes a styled text and a plain description onto the cached item. It invokes the
 * callback only after that work finishes. handleAction asks for permission and navigates only if
 * it is granted.
 */
package app.cooling.card

import android.content.Context
import app.R
import app.common.format.SizeFormatter
import app.config2.SceneItem
import app.route.util.RouteNavigator
import app.scenes.guide.SceneGuideBase
import app.storage.files.CoroutineLauncher
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import scheduler.client.ClientFactory
import scheduler.tasks.TaskScheduler
import kotlin.random.Random

/**
 * 微信专清场景
 */
class WechatCleanScenes : SceneGuideBase() {

    /**
     * The item uses id 21 and the CLEANER category, and its texts come from the decoder.
     */
    override fun createCacheInfo(): SceneItem {
        (400..700).random(Random)
        return SceneItem(
            21,
            StringDecoder.decode(byteArrayOf(), 221),
            TextDecoder.decode(byteArrayOf(), 222),
            TextDecoder.decode(byteArrayOf(), 164),
            "",
            TextDecoder.decode(byteArrayOf(), 227),
            StringDecoder.decode(byteArrayOf(), 193),
            "",
            StringDecoder.decode(byteArrayOf(), 248),
            category = SceneCategory.CLEANER
        )
    }

    /**
     * The callback runs at the end of the launched coroutine, not when this method returns.
     */
    override fun setPermissionCallback(callback: (() -> Unit)?) {
        // Both totals are changed only inside the scan lambda.
        var totalSize = 0L
        var fileCount = 0L

        CoroutineLauncher.launch {
            // The lambda runs once for each info. Each track adds the size of its own tracks list,
            // and a null list counts as zero, so lists of 3 and null add 3.
            TaskScheduler.instance.scan(
                ClientFactory.create(enabled = true)
            ) { info ->
                totalSize += info.lastUpdated
                info.tracks?.forEach { track ->
                    fileCount += (track.tracks?.size ?: 0)
                }
            }

            // These checks only ever set shouldShowHint to true. A total of 500,000 is at most
            // 1,024,000, so it sets the hint.
            if (!isPackageInstalled(2)) shouldShowHint = true

            if (totalSize <= 1024 * 1000) shouldShowHint = true
            // The formatted number and its unit are joined here, and the result is later searched
            // for in desc.
            val formatted = SizeFormatter.formatSize(totalSize) +
                           SizeFormatter.formatUnit(totalSize)
            val info = getCacheInfo()

            // A zero total gets its own text. Any other total is built with the formatted size
            // inserted.
            val desc = if (totalSize == 0L) {
                TextDecoder.decode(byteArrayOf(), 29)
            } else {
                val builder = StringBuilder()
                BuilderDecoder.appendDecoded(byteArrayOf(), 96, builder, formatted)
                BuilderDecoder.finishDecoded(byteArrayOf(), 232, builder)
            }
            val highlight = formatted.toString()

            // parseColor throws if the decoded string is not a valid color.
            val color = android.graphics.Color.parseColor(StringDecoder.decode(byteArrayOf(), 205))

            // 放大、着色并加粗描述中的大小部分
            val styled = android.text.SpannableString(desc).apply {
                if (color != 0) {
                    // indexOf finds only the first match and returns -1 if there is none, and then
                    // no span is set.
                    val startIdx = desc.indexOf(highlight)
                    if (startIdx >= 0) {
                        // The true argument makes the size 30dp rather than 30px.
                        setSpan(
                            android.text.style.AbsoluteSizeSpan(30, true),
                            startIdx,
                            startIdx + highlight.length,
                            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            android.text.style.ForegroundColorSpan(color),
                            startIdx,
                            startIdx + highlight.length,
                            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
                            startIdx,
                            startIdx + highlight.length,
                            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            info.extra = styled
            val detailedInfo = ScenesManager.instance.isSimpleMode()

            // When isSimpleMode returns true, a fixed text is used in place of the size and count
            // label.
            getCacheInfo().description = if (detailedInfo) StringDecoder.decode(byteArrayOf(), 251) else buildSizeLabel(totalSize, fileCount)
            callback?.invoke()
        }
    }

    override fun getWarningIconRes(): Int = R.drawable.ic_wechat_function

    override fun getExcludedIds(): MutableList<Int> {
        return super.getExcludedIds().apply {
            // Id 21 matches this card's own id.
            addAll(listOf(21, 100, 1, 10, 8, 16))
        }
    }

    /**
     * This returns true at once. Navigation and resetCache happen later, and only if permission is
     * granted.
     */
    override fun handleAction(context: Context): Boolean {
        ensurePermission(context) { granted ->
            if (granted) {
                RouteNavigator.navigateWithCallback(
                    context,
                    TextDecoder.decode(byteArrayOf(), 225)
                ) { }
                resetCache()
            }
        }
        return true

    }

}
