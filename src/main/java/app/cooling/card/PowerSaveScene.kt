/*
 * A scene built on SceneGuideBase that supplies what the base class asks for: a warning icon,
 * extra excluded ids, a SceneItem for id 22, a landing group of three timed callbacks and an
 * update target. The item's text comes from StringDecoder, and the item's extra field carries that
 * content with one matching substring enlarged, coloured and bolded. Each landing callback
 * suspends for 700 ms and then reports true.
 */
package app.cooling.card

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import app.config2.EntryGroup
import app.config2.IntPair
import app.config2.SceneCallback
import app.config2.SceneItem
import app.config2.UpdateTarget
import app.scenes.R
import app.scenes.guide.SceneGuideBase
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import strings.codec.StringDecoder as ByteStringDecoder
import kotlinx.coroutines.delay

open class PowerSaveScene : SceneGuideBase() {
    override fun getWarningIconRes(): Int {
        return R.drawable.ic_saving_function
    }

    /**
     * apply returns the object the base method gave back, with 22 and 2 appended; 22 is also the
     * id used by createCacheInfo.
     */
    override fun getExcludedIds() = super.getExcludedIds().apply {
        addAll(listOf(22, 2))
    }

    override fun createCacheInfo(): SceneItem {
        val id = 22
        val title = StringDecoder.decode(byteArrayOf(), 37)
        val desc = StringDecoder.decode(byteArrayOf(), 143)
        val highlight = StringDecoder.decode(byteArrayOf(), 27)
        val warning = ByteStringDecoder.decode(byteArrayOf(), 170)
        val warningTitle = ByteStringDecoder.decode(byteArrayOf(), 169)
        val recent = ByteStringDecoder.decode(byteArrayOf(), 118)
        val undone = ByteStringDecoder.decode(byteArrayOf(), 180)

        val category = SceneCategory.CLEANER
        val content = StringDecoder.decode(byteArrayOf(), 56)
        val exclamation = StringDecoder.decode(byteArrayOf(), 123)
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a bad
        // decoded colour aborts the whole item build.
        val color = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 11))
        // Enlarge, colour and embolden the highlighted part of the content
        val spannable = SpannableString(content).apply {
            // A parsed colour of 0 (fully transparent black) skips every span, leaving the content
            // unstyled.
            if (color != 0) {
                // indexOf finds only the first match and returns -1 when there is none. For
                // content "ab!cd" with "!", start is 2 and each span covers 2 until 3.
                val start = content.indexOf(exclamation)
                if (start >= 0) {
                    // The true flag makes 30 a dip size. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
                    // inserted at either edge outside the span.
                    setSpan(
                        AbsoluteSizeSpan(30, true),
                        start,
                        start + exclamation.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    BuilderDecoder.setColorSpan(
                        color,
                        this,
                        start,
                        start + exclamation.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    BuilderDecoder.setStyleSpan(
                        Typeface.BOLD,
                        this,
                        start,
                        start + exclamation.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        val num = ""
        return SceneItem(
            id,
            title,
            desc,
            highlight,
            num,
            warning,
            warningTitle,
            recent,
            undone,
            category = category,
            extra = spannable,
        )
    }

    override fun getLandingConfig(): EntryGroup {
        val callbacks = ArrayList<SceneCallback>()
        val firstEntity = ByteStringDecoder.decode(byteArrayOf(), 163)
        // The lambda can call delay only because SceneCallback takes a suspending block. Run one
        // after another, the three callbacks take about 2.1 s in all.
        val firstCallback = SceneCallback(firstEntity) {
            delay(700L)
            true
        }
        callbacks.add(firstCallback)
        val secondEntity = ByteStringDecoder.decode(byteArrayOf(), 172)
        val secondCallback = SceneCallback(secondEntity) {
            delay(700L)
            true
        }
        callbacks.add(secondCallback)
        val thirdEntity = ByteStringDecoder.decode(byteArrayOf(), 104)
        val thirdCallback = SceneCallback(thirdEntity) {
            delay(700L)
            true
        }
        callbacks.add(thirdCallback)
        // The callbacks keep the order in which they were added.
        return EntryGroup(StringDecoder.decode(byteArrayOf(), 100), "", callbacks)
    }

    override fun createSceneConfig(): UpdateTarget {
        val overKey = ""
        val guideTabKey = StringDecoder.decode(byteArrayOf(), 70)
        // The two IntPair values meet at 68: the first runs from 0 to 68 and the second from 68 to
        // 114.
        return UpdateTarget(
            overKey,
            guideTabKey,
            null,
            IntPair(0, 68),
            IntPair(68, 114)
        )
    }
}
