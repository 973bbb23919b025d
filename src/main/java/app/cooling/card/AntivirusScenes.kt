/*
 * Sets up an antivirus scene on top of SceneGuideBase by overriding its hooks. It adds id 23, the
 * same id its SceneItem carries, to the base exclusion list. It supplies an update target with two
 * adjoining ranges and a landing group of three steps that each pause 700 ms before returning
 * true. The item's extra text is a SpannableString whose keyword is highlighted when found.
 */
package app.cooling.card

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import cn.app.main.R.drawable as Drawables
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder as BuilderDecoder
import app.config2.EntryGroup
import app.config2.IntPair
import app.config2.SceneCallback
import app.config2.SceneItem
import app.config2.UpdateTarget
import app.scenes.guide.SceneGuideBase
import com.vellafen.sceneslib.entity.SceneCategory
import kotlinx.coroutines.delay
import strings.codec.StringDecoder

class AntivirusScenes : SceneGuideBase() {

    override fun getExcludedIds(): MutableList<Int>
        {
            // Appends id 23 to whatever list the base class returns and hands back that same list
            // object.
            val excludedIds = super.getExcludedIds()
            val excludeIdArray = arrayOf(23)
            excludedIds.addAll(excludeIdArray.asList())
            return excludedIds
        }

    /**
     * The two IntPair ranges adjoin: the first ends at 63, where the second begins, running on to
     * 93.
     */
    override fun createSceneConfig(): UpdateTarget =
        UpdateTarget(
            "",
            StringDecoder.decode(byteArrayOf(), 192),
            null,
            IntPair(0, 63),
            IntPair(63, 93)
        )

    override fun getLandingConfig(): EntryGroup {
        return EntryGroup(
            StringDecoder.decode(byteArrayOf(), 15),
            "",
            arrayListOf(
                SceneCallback(ByteStringDecoder.decode(byteArrayOf(), 32)) {
                    // Each step suspends for 700 ms before reporting true, so the three steps take
                    // about 2.1 s if awaited one after another.
                    delay(700)
                    true
                },
                SceneCallback(ByteStringDecoder.decode(byteArrayOf(), 87)) {
                    delay(700)
                    true
                },
                SceneCallback(ByteStringDecoder.decode(byteArrayOf(), 198)) {
                    delay(700)
                    true
                }
            )
        )
    }

    /**
     * 动态构造
     */
    override fun createCacheInfo() = SceneItem(
        23,
        ByteStringDecoder.decode(byteArrayOf(), 157),
        StringDecoder.decode(byteArrayOf(), 167),
        ByteStringDecoder.decode(byteArrayOf(), 64),
        "",
        ByteStringDecoder.decode(byteArrayOf(), 198),
        StringDecoder.decode(byteArrayOf(), 166),
        StringDecoder.decode(byteArrayOf(), 111),
        StringDecoder.decode(byteArrayOf(), 53),
        category = SceneCategory.CLEANER,
        extra = run {
            val content = ByteStringDecoder.decode(byteArrayOf(), 23)
            val keyword = ByteStringDecoder.decode(byteArrayOf(), 131)
            val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 37))
            val string = SpannableString(content)
            // Enlarge, colour and style the first occurrence of the keyword
            if (color != 0) {
                val start = content.indexOf(keyword)
                // indexOf gives -1 when the keyword is absent, so no span is set; a 4-character
                // keyword found at 10 gets spans covering 10 to 14.
                if (start >= 0) {
                    val end = keyword.length + start
                    // The true flag makes 30 a dip size rather than pixels.
                    string.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                    BuilderDecoder.setColorSpan(color, string, start, keyword.length + start, 33)
                    BuilderDecoder.setStyleSpan(1, string, start, keyword.length + start, 33)
                }
            }
            string
        }
    )

    /**
     * 风险告警icon
     */
    override fun getWarningIconRes(): Int {
        return Drawables.ic_antivirus_function
    }

}
