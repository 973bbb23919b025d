/*
 * Builds the display item for scene 12 and picks which fragments to show, branching on whether the
 * scenes manager is enabled. The item's count text contains a random number, and one keyword in
 * its content is styled with spans. The same enabled flag drives recommendation, the landing
 * fragment and the guide fragment, so together they switch between two report screens. A caller
 * that needs a result gets a network test fragment, which is handed the caller's callback.
 */
package app.cooling.card

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.config2.IntPair
import app.config2.SceneItem
import app.config2.UpdateTarget
import app.crash.report.FragmentNavigator
import app.download.ui.NetworkTestFragment
import app.landing.onekeyclean.LandingReportFragment
import app.model.Consumer
import app.scenes.R
import app.scenes.guide.SceneGuideBase
import app.scenes.header.LandingHeaderReportFragment
import strings.codec.StringDecoder as TextCipher
import strings.codec.StringDecoder as TextOutline
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import common.utils.ext.collection.shuffleIds
import oOOO0O0.OooO0oO.oO0oOo00

class LandingSceneFragment : SceneGuideBase() {
    override fun createCacheInfo(): SceneItem {
        val name = oO0oOo00.o00O0oO(byteArrayOf(), 54)
        val title = oO0oOo00.o00O0oO(byteArrayOf(), 211)
        val status = TextCipher.decode(byteArrayOf(), 143)
        val subtitle = TextCipher.decode(byteArrayOf(), 207)
        val buttonText = oO0oOo00.o00O0oO(byteArrayOf(), 167)
        val actionText = oO0oOo00.o00O0oO(byteArrayOf(), 67)
        val builder = StringBuilder()
            .append(TextCipher.decode(byteArrayOf(), 27))
            .append((10..20).random())
        // The builder already holds the prefix and the number, and the helper appends more text to
        // it to form the count text.
        val countText = TextOutline.appendDecoded(byteArrayOf(), 132, builder)
        val summary = TextCipher.decode(byteArrayOf(), 79)
        val content = TextCipher.decode(byteArrayOf(), 230)
        val keyword = TextCipher.decode(byteArrayOf(), 124)
        val parseColor = Color.parseColor(TextCipher.decode(byteArrayOf(), 244))
        val spannable = SpannableString(content)
        // 放大、染色并加粗内容中的关键字
        if (parseColor != 0) {
            // Only the first occurrence of the keyword is styled. For example, a three-character
            // keyword found at index 5 gets spans over 5 to 8, end exclusive.
            val start = content.indexOf(keyword)
            if (start >= 0) {
                val end = keyword.length + start
                // The size is 30 in density-independent units because the second argument is true.
                // The flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge
                // does not take on the spans.
                spannable.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                TextOutline.setForegroundSpan(parseColor, spannable, start, keyword.length + start, 33)
                TextOutline.setStyleSpan(1, spannable, start, keyword.length + start, 33)
            }
        }
        return SceneItem(
            12,
            name,
            title,
            status,
            subtitle,
            buttonText,
            actionText,
            countText,
            summary,
            extra = spannable
        )
    }

    /**
     * Adds this scene's own id to the parent's exclusions, so scene 12 is not offered by itself.
     */
    override fun getExcludedIds(): MutableList<Int> {
        val excludeIds = super.getExcludedIds()
        excludeIds.addAll(listOf(12))
        return excludeIds
    }

    override fun getWarningIconRes(): Int {
        return R.drawable.ic_velocity_function
    }

    /**
     * When the manager is enabled, at most one id is returned, picked at random from the available
     * ids. If no ids are available the list is empty.
     */
    override fun pickRecommendedIds(): List<Int> {
        return if (ScenesManager.getInstance().isEnabled()) {
            getAvailableIds().shuffleIds().take(1)
        } else {
            super.pickRecommendedIds()
        }
    }

    /**
     * The enabled flag selects which report fragment goes into the container, replacing any
     * fragment there.
     */
    override fun showLandingFragment(
        activity: FragmentActivity, container: ViewGroup, info: ScenesLandingStyle
    ) {
        if (ScenesManager.getInstance()
                .isEnabled()
        ) {
            FragmentNavigator.showFragment(
                fragmentManager = activity.supportFragmentManager,
                fragment = LandingReportFragment(),
                containerId = container.id,
                ""
            )
        } else {
            FragmentNavigator.showFragment(
                fragmentManager = activity.supportFragmentManager,
                fragment = LandingHeaderReportFragment(),
                containerId = container.id,
                ""
            )
        }
    }

    /**
     * When the manager is enabled, the guide slot shows the header report fragment, which is the
     * fragment the landing slot shows when it is disabled.
     */
    override fun showGuideFragment(
        activity: FragmentActivity, container: ViewGroup, info: ScenesLandingStyle
    ) {
        if (ScenesManager.getInstance()
                .isEnabled()
        ) {
            FragmentNavigator.showFragment(
                fragmentManager = activity.supportFragmentManager,
                fragment = LandingHeaderReportFragment(),
                containerId = container.id,
                ""
            )
        } else {
            super.showGuideFragment(activity, container, info)
        }
    }

    /**
     * The three pairs are consecutive, each starting where the one before ends: 0 to 33, 33 to 52
     * and 52 to 69.
     */
    override fun createSceneConfig(): UpdateTarget {
        return UpdateTarget("",
            oO0oOo00.o00O0oO(byteArrayOf(), 155),
            IntPair(0, 33),
            IntPair(33, 52),
            IntPair(52, 69)
        )
    }


    override fun showLandingWithCallback(
        activity: FragmentActivity, container: ViewGroup, callback: Consumer<Boolean>
    ) {
        FragmentNavigator.showFragment(
            fragmentManager = activity.supportFragmentManager,
            fragment = NetworkTestFragment().apply {
                this.resultCallback = callback
            },
            containerId = container.id,
            ""
        )
    }

}
