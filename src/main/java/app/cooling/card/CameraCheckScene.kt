/*
 * Describes a camera-check guide scene: it builds a card item whose main text has one key phrase
 * emphasised, drops its own card id 6 through the inherited exclusion list, and supplies a scene
 * config and a landing flow. The landing flow holds three steps, each suspending 700 ms before
 * reporting success.
 */
package app.cooling.card

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.config2.EntryGroup
import app.config2.IntPair
import app.config2.SceneCallback
import app.config2.SceneItem
import app.config2.UpdateTarget
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder
import cn.app.main.R.drawable as Drawables
import app.scenes.guide.SceneGuideBase
import app.text.SpanHelper
import kotlinx.coroutines.delay

class CameraCheckScene : SceneGuideBase() {

    override fun getWarningIconRes(): Int = Drawables.ic_camera_function

    /**
     * Styling is skipped when the parsed colour is 0 or the key phrase is missing from the text,
     * leaving the spannable plain; an unparseable colour string makes Color.parseColor throw out
     * of this method.
     */
    override fun createCacheInfo(): SceneItem {
        val iconText = StringDecoder.decode(byteArrayOf(), 13)
        val colorValue = StringDecoder.decode(byteArrayOf(), 192)
        val highlightText = ByteStringDecoder.decode(byteArrayOf(), 23)
        val descText = StringDecoder.decode(byteArrayOf(), 26)
        val buttonText = ByteStringDecoder.decode(byteArrayOf(), 124)
        val appName = ByteStringDecoder.decode(byteArrayOf(), 1)
        val logoUrl = ByteStringDecoder.decode(byteArrayOf(), 85)
        val packageName = StringDecoder.decode(byteArrayOf(), 232)
        val keyColor = StringDecoder.decode(byteArrayOf(), 173)
        val highlightColor = ByteStringDecoder.decode(byteArrayOf(), 253)
        val spannable = SpannableString(logoUrl)
        val color = Color.parseColor(highlightColor)
        if (color != 0) {
            val start = logoUrl.indexOf(keyColor)
            if (start >= 0) {
                // Enlarge, colour and bold the key phrase inside the text
                val end = start + keyColor.length
                // With dip set to true, the size 30 is read as density-independent pixels.
                spannable.setSpan(AbsoluteSizeSpan(30, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanHelper.applyForegroundColor(color, spannable, start, start + keyColor.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanHelper.applyStyle(Typeface.BOLD, spannable, start, start + keyColor.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // The styled spannable travels as extra, and an empty string fills the fifth positional
        // slot.
        return SceneItem(6, iconText, highlightText, appName, "", colorValue, buttonText, descText, packageName, extra = spannable)
    }

    /**
     * Adds 6, the same id this scene's item uses, to the parent's list; if the parent already
     * lists 6, it appears twice.
     */
    override fun getExcludedIds(): MutableList<Int> {
        val result = super.getExcludedIds()
        result.addAll(mutableListOf(6))
        return result
    }

    override fun createSceneConfig(): UpdateTarget {
        return UpdateTarget("", ByteStringDecoder.decode(byteArrayOf(), 47), null, IntPair(0, 35), null)
    }

    override fun getLandingConfig(): EntryGroup {
        val flowList = mutableListOf<SceneCallback>()
        // Each step must run inside a coroutine because of delay, and always returns true, so none
        // of these steps can fail.
        flowList.add(SceneCallback(ByteStringDecoder.decode(byteArrayOf(), 35)) { delay(700L);true })
        flowList.add(SceneCallback(ByteStringDecoder.decode(byteArrayOf(), 43)) { delay(700L);true })
        flowList.add(SceneCallback(ByteStringDecoder.decode(byteArrayOf(), 199)) { delay(700L);true })
        // The steps keep the order in which they were added to flowList.
        return EntryGroup(StringDecoder.decode(byteArrayOf(), 167), "", flowList)
    }
}
