/*
 * Builds the content of a guide card for a speed-up scene and the work run when the scene is
 * opened. createCacheInfo gathers decoded strings into a SceneItem, highlighting one substring of
 * the description. createSceneConfig and getLandingConfig give the base class a progress
 * configuration and three named suspend tasks. Two of the tasks hand a FileCleaner job to the
 * shared TaskScheduler and return without waiting for it to finish.
 */
package app.cooling.card

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import strings.codec.StringDecoder
import app.common.ui.span.SpanUtils
import app.junk.scan.FileCleaner
import app.scan.impl.UserAppScanFallback
import app.scan.impl.UserAppScanner
import scheduler.tasks.TaskScheduler
import app.modules.scenes.R
import app.config2.EntryGroup
import app.config2.IntPair
import app.config2.SceneCallback
import app.config2.SceneItem
import app.config2.UpdateTarget
import app.scenes.guide.SceneGuideBase
import strings.codec.StringDecoder as TextDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay

/**
 * Each override supplies one piece of scene data to SceneGuideBase, which decides when to call it.
 */
class CatonSpeedScene : SceneGuideBase() {

    override fun createCacheInfo(): SceneItem {
        val title = TextDecoder.decode(byteArrayOf(), 61)
        val subtitle = StringDecoder.decode(byteArrayOf(), 26)
        // The card type label depends on whether ScenesManager reports the scenes feature as
        // enabled at the moment the card is built.
        val cardType = if(ScenesManager.getInstance().isEnabled())
            TextDecoder.decode(byteArrayOf(), 172)
        else
            TextDecoder.decode(byteArrayOf(), 58)
        val icon = ""
        val bgIcon = StringDecoder.decode(byteArrayOf(), 127)
        val firstBtnText = StringDecoder.decode(byteArrayOf(), 40)
        val secondBtnText = StringDecoder.decode(byteArrayOf(), 7)
        val accessibility = StringDecoder.decode(byteArrayOf(), 124)
        val content = TextDecoder.decode(byteArrayOf(), 138)
        val highlight = TextDecoder.decode(byteArrayOf(), 191)
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
        // colour, so card creation fails instead of falling back.
        val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 123))
        val firstDesc = SpannableString(content)
        // Enlarge, colour and bold the highlighted part of the description
        if (highlightColor != 0) {
            // indexOf returns -1 when the highlight is absent, and styling is then skipped; if it
            // is found at index 5 with length 4, the spans cover 5 up to 9, end exclusive.
            val index = content.indexOf(highlight)
            if (index >= 0) {
                val end = highlight.length + index
                // The size is 30 in density-independent units, and flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not styled.
                firstDesc.setSpan(AbsoluteSizeSpan(30, true), index, end, 33)
                SpanUtils.setForegroundColor(highlightColor, firstDesc, index, end, 33)
                SpanUtils.setStyle(1, firstDesc, index, end, 33)
            }
        }

        // Card type 16 matches the first id added to the excluded list below.
        return SceneItem(
            cardType = 16,
            title = title,
            subtitle = subtitle,
            cardTypeStr = cardType,
            icon = icon,
            bgIcon = bgIcon,
            firstBtnText = firstBtnText,
            secondBtnText = secondBtnText,
            accessibility = accessibility,
            firstDesc = firstDesc,
        )
    }

    override fun getWarningIconRes() = R.drawable.ic_slowoptimization_function

    override fun getExcludedIds(): MutableList<Int> {
        // The list returned by the base class is extended in place, keeping its ids ahead of these
        // four.
        val baseIds = super.getExcludedIds()
        baseIds.addAll(
            listOf(
                16,
                10,
                1,
                8,
            )
        )
        return baseIds
    }

    override fun createSceneConfig(): UpdateTarget {
        // The three ranges are contiguous, 0 to 40, 40 to 80 and 80 to 94.
        return UpdateTarget(
            "",
            StringDecoder.decode(byteArrayOf(), 209),
            IntPair(0, 40),
            IntPair(40, 80),
            IntPair(80, 94)
        )
    }

    override fun getLandingConfig(): EntryGroup {
        val tasks: MutableList<SceneCallback> = ArrayList<SceneCallback>()
        tasks.add(SceneCallback(StringDecoder.decode(byteArrayOf(), 4)) { this.catonTaskData1Coroutine() })
        tasks.add(SceneCallback(StringDecoder.decode(byteArrayOf(), 94)) { this.catonTaskData2Coroutine() })
        tasks.add(SceneCallback(StringDecoder.decode(byteArrayOf(), 131)) { this.catonTaskData3Coroutine() })

        val group = EntryGroup(
            StringDecoder.decode(byteArrayOf(), 232),
            "", tasks
        )
        return group
    }

    private suspend fun catonTaskData2Coroutine(): Boolean {
        val builder = FileCleaner.Builder()
        builder.setRetryCount(1)
        builder.setItems(arrayListOf(UserAppScanFallback()))
        builder.listener = null
        // The empty callback and null listener mean no result comes back, so the task reports
        // success as soon as the delay ends.
        TaskScheduler.getInstance().scheduleTask(FileCleaner(builder), { })
        delay(700L)
        return true
    }

    private suspend fun catonTaskData1Coroutine(): Boolean {
        val builder = FileCleaner.Builder()
        // This scan is given 16 retries against 1 for the fallback scanner in the second task.
        builder.setRetryCount(16)
        builder.setItems(arrayListOf(UserAppScanner()))
        builder.listener = null
        TaskScheduler.getInstance().scheduleTask(FileCleaner(builder), { })
        delay(700L)
        return true
    }

    private suspend fun catonTaskData3Coroutine(): Boolean {
        // Only waits, giving the third step the same 700 ms as the others.
        delay(700L)
        return true
    }
}
