/*
 * Describes one guide scene, built on SceneGuideBase, with the numeric id 19, used both in
 * createCacheInfo's SceneItem and in the ids getExcludedIds adds to the base list. createCacheInfo
 * fills the item from helper-produced strings and passes a styled highlight text built by
 * getStringSpannable. The two landing methods each put a fragment into the container view's id: a
 * header fragment without a callback, or a test fragment that receives the caller's Boolean
 * consumer.
 */
package app.cooling.card

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.model.Consumer
import app.core.scenes.R
import app.config2.SceneItem
import app.config2.SceneItemRank
import app.scenes.guide.SceneGuideBase
import app.scenes.header.EnvelopeHeaderFragment
import app.crash.report.FragmentNavigator
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import kotlin.random.Random

class EnvelopeScene : SceneGuideBase() {

    /**
     * Each call builds a new item, so the number appended below can change between calls.
     */
    override fun createCacheInfo(): SceneItem {
        return SceneItem(
            19,
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 175),
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 197),
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 60),
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 40),
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 44),
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 178),
            o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oOOOo00(
                byteArrayOf(),
                84,
                StringBuilder()
                    .append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 143))
                    .append((10..20).random(Random))
            ),
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 221),
            highlightTextSpan = getStringSpannable(
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 240),
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 165),
                Color.parseColor(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 39))
            ),
        )
    }

    /**
     * JvmField exposes this as a plain public field with no getter or setter; it starts null.
     */
    @JvmField
    var items: List<SceneItemRank>? = null

    // Enlarges, colours and bolds the first occurrence of highlightText in eventDesc.
    private fun getStringSpannable(
        eventDesc: String,
        highlightText: String,
        color: Int,
    ): SpannableString {
        val spannable = SpannableString(eventDesc)
        // A colour of 0 skips all styling, so the text comes back plain.
        if (color == 0) return spannable
        // Only the first match is styled; an empty highlightText gives index 0 and zero-length
        // spans.
        val startIndex = eventDesc.indexOf(highlightText)
        if (startIndex >= 0) {
            // The size is 30 and the true flag makes it density-independent pixels;
            // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the span.
            spannable.setSpan(
                AbsoluteSizeSpan(30, true),
                startIndex,
                startIndex + highlightText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.setColorSpan(
                color,
                spannable,
                startIndex,
                startIndex + highlightText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.setStyleSpan(
                Typeface.BOLD,
                spannable,
                startIndex,
                startIndex + highlightText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    override fun showLandingFragment(
        fragmentActivity: FragmentActivity,
        funSceneContainerView: ViewGroup,
        style: ScenesLandingStyle
    ) {
        // The style argument plays no part in which fragment is shown here.
        FragmentNavigator.showFragment(
            fragmentActivity.supportFragmentManager,
            EnvelopeHeaderFragment(),
            funSceneContainerView.id,
            ""
        )
    }

    override fun getWarningIconRes(): Int {
        return R.drawable.ic_redpacket_function
    }

    override fun getExcludedIds(): MutableList<Int> {
        val list = super.getExcludedIds()
        // 19 is the same id that createCacheInfo gives this scene's item.
        list.addAll(arrayOf(19).toList())
        return list
    }

    override fun showLandingWithCallback(
        fragmentActivity: FragmentActivity,
        funSceneContainerView: ViewGroup,
        fragmentCallback: Consumer<Boolean>
    ) {
        // The callback is set before the fragment is handed to the navigator, so it is already in
        // place when the fragment is shown.
        val envelopeTestFragment = EnvelopeTestFragment().also { it.callback = fragmentCallback }
        FragmentNavigator.showFragment(
            fragmentActivity.supportFragmentManager,
            envelopeTestFragment,
            funSceneContainerView.id,
            ""
        )
    }
}
