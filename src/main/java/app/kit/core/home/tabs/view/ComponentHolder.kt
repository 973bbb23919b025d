/*
 * Builds one tab's view in code: a vertical, centred column with a framed 24 dp icon, a badge
 * pinned to the icon's top end, then the title. The icon comes from the item's getTitleRes and the
 * text from its tag, and the title is styled from TabStyle. The badge starts hidden, and the two
 * setBadge overloads switch it between a count and a plain dot.
 */
package app.kit.core.home.tabs.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.tabs.newtab.item.TabItem
import app.tabs.newtab.item.TabStyle

/** A tab's view in the main screen's tab bar: the tab's icon, its title and a badge (a count or a dot). */
class ComponentHolder(context: Context, item: TabItem) : LinearLayout(context) {

    @JvmField
    val icon = ImageView(context)

    @JvmField
    val title = TextView(context)

    @JvmField
    val badge = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val density = resources.displayMetrics.density
        val iconFrame = FrameLayout(context)
        icon.setImageResource(item.getTitleRes())
        // 24 dp is converted with the screen density, e.g. 72 px at density 3.0. The frame lets
        // the badge overlap the icon.
        iconFrame.addView(icon, FrameLayout.LayoutParams((24 * density).toInt(), (24 * density).toInt(), Gravity.CENTER))
        badge.setTextColor(Color.WHITE)
        badge.textSize = 9f
        badge.gravity = Gravity.CENTER
        badge.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.RED)
        }
        badge.visibility = View.GONE
        iconFrame.addView(badge, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        addView(iconFrame)
        title.text = item.tag
        title.textSize = TabStyle.textSize
        // The colour list is applied only when non-null; otherwise the title keeps its default
        // colour.
        ContextCompat.getColorStateList(context, TabStyle.bottomTextRes)?.let { title.setTextColor(it) }
        addView(title)
    }

    /** Shows [count] on the badge. */
    fun setBadge(count: Int) {
        badge.text = count.toString()
        badge.minWidth = (16 * resources.displayMetrics.density).toInt()
        badge.visibility = View.VISIBLE
    }

    /** Shows the badge as a dot, or hides it. */
    fun setBadge(show: Boolean) {
        // Clears any count so the 8 dp oval shows as a dot, and minHeight matches minWidth to keep
        // it round. A later count call leaves this minHeight in place.
        badge.text = ""
        badge.minWidth = (8 * resources.displayMetrics.density).toInt()
        badge.minHeight = badge.minWidth
        badge.visibility = if (show) View.VISIBLE else View.GONE
    }
}
