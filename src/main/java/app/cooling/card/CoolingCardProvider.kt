/*
 * Supplies a cooling scene to SceneGuideBase by overriding its hooks: a card item built from
 * decoded strings, an icon, an exclusion list, an update target and a landing screen.
 * createCacheInfo styles part of the description and passes it as the item's extra, and
 * showLandingWithCallback opens a CoolDownFragment wired to the caller's Consumer.
 */
package app.cooling.card

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder as BuilderDecoder
import cn.app.main.R.drawable as Drawables
import app.config2.IntPair
import app.config2.SceneItem
import app.config2.UpdateTarget
import app.cooldown.tasks.CoolDownFragment
import app.scenes.guide.SceneGuideBase
import app.model.Consumer
import app.crash.report.FragmentNavigator
import strings.codec.StringDecoder

class CoolingCardProvider : SceneGuideBase() {
    override fun createCacheInfo(): SceneItem {
        val title = StringDecoder.decode(byteArrayOf(), 19)
        val deskDesc = StringDecoder.decode(byteArrayOf(), 127)
        val deskTips = StringDecoder.decode(byteArrayOf(), 53)
        val picUrl = ByteStringDecoder.decode(byteArrayOf(), 239)
        val clickAction = ByteStringDecoder.decode(byteArrayOf(), 23)
        val lessonTag = ByteStringDecoder.decode(byteArrayOf(), 99)
        val bgThemeColor = StringDecoder.decode(byteArrayOf(), 14)
        val focusDesc = StringDecoder.decode(byteArrayOf(), 83)
        val desc = ByteStringDecoder.decode(byteArrayOf(), 55)
        val highlightString = ByteStringDecoder.decode(byteArrayOf(), 192)
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a bad
        // colour stops the item from being built.
        val highlightColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 53))
        val string = SpannableString(desc)
        // Enlarge, colour and bold the highlighted part of the description
        if (highlightColor != 0) {
            // The search is case-sensitive and finds only the first match. For the description
            // "Phone at 45 now" and the highlight "45", start is 9 and end is 11. A miss returns
            // -1 and leaves the text plain.
            val start = desc.indexOf(highlightString, 0, false)
            if (start >= 0) {
                val end = start + highlightString.length
                val textSize = 30
                // The true flag makes size 30 a dip value. Exclusive-exclusive spans do not grow
                // when text is inserted at their edges.
                string.setSpan(
                    AbsoluteSizeSpan(textSize, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                BuilderDecoder.setForegroundColor(highlightColor,
                    string,
                    start,
                    start + highlightString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                BuilderDecoder.applyStyle(Typeface.BOLD,
                    string,
                    start,
                    start + highlightString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // Only the styled copy of desc is passed, as extra.
        return SceneItem(2, title, deskDesc, deskTips, picUrl, clickAction, lessonTag, bgThemeColor, focusDesc, extra = string)
    }

    override fun getWarningIconRes(): Int = Drawables.ic_cooling_function

    override fun getExcludedIds(): MutableList<Int> {
        val list = super.getExcludedIds()
        // If the parent's list already holds 2 or 13, that value ends up in the list twice.
        list.addAll(listOf(2, 13))
        return list
    }

    /**
     * The two ranges meet at 66.
     */
    override fun createSceneConfig() = UpdateTarget("",
        ByteStringDecoder.decode(byteArrayOf(), 207),
        null,
        IntPair(0, 66),
        IntPair(66, 92))

    override fun showLandingWithCallback(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: Consumer<Boolean>,
    ) {
        FragmentNavigator.showFragment(activity.supportFragmentManager,
            CoolDownFragment().let {
                // The callback is set before the fragment is handed over. The container needs a
                // view id to host the fragment, which is added with an empty tag.
                it.visibilityConsumer = callback
                it
            },
            container.id,
            "");
    }
}
