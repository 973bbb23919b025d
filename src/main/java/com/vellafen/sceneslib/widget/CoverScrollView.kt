/*
 * Makes a vertical scroll container whose first child is a ViewGroup that starts with a cover
 * view, and decides by the cover's visible height whether to intercept touches or handle nested
 * scrolls. onMeasure records the cover height, and onScrollChanged records the last offset and
 * passes it to an optional listener. updateScrollMode reads both values to choose, in each touch
 * and nested-scroll callback, whether the container moves itself. While in DEFAULT mode, vertical
 * distance that a nested child leaves over scrolls this view.
 */
package com.vellafen.sceneslib.widget

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as ByteStringDecoder
import app.permission.dialog.SizeChangeListener
import strings.codec.StringDecoder

class CoverScrollView(
    context: Context
) : NestedScrollView(context, null, 0) {

    companion object {
        var TAG = javaClass.name
    }

    /**
     * Offset from the latest onScrollChanged, so mode checks use the position from the previous
     * scroll callback.
     */
    private var lastScrollY = 0
    /**
     * Stays 0 until the first measure pass, so until then no touch falls inside the cover.
     */
    private var childHeight = 0
    private var scrollMode = ScrollMode.DEFAULT

    /**
     * Pixel margin below the cover's height: with a 600 px cover, an offset under 400 counts as
     * far from the top.
     */
    private val threshold = 200f

    private var scrollListener: SizeChangeListener? = null


    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Needs at least one child, and that child must be a ViewGroup holding a view, or
        // measuring throws.
        val child = getChildAt(0) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 245))
        val childCover: View = (child as ViewGroup).getChildAt(0)
        childHeight = childCover.measuredHeight
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val builder = StringBuilder()
        BuilderDecoder.appendDecoded(byteArrayOf(), 39, builder, l)
        val message = builder.append(StringDecoder.decode(byteArrayOf(), 73))
            .append(t).toString()
        Log.d(TAG, message)
        // The listener receives the horizontal and vertical scroll offsets through onSizeChanged.
        scrollListener?.onSizeChanged(l, t)
        lastScrollY = t
        val mode = ScrollMode.DEFAULT
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // When the mode check fails, the event is reported as not handled.
        return if (updateScrollMode()) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val message = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 239))
            .append(ev?.y)
            .append(StringDecoder.decode(byteArrayOf(), 0))
            .append(childHeight)
            .append(StringDecoder.decode(byteArrayOf(), 86))
            .append(scrollY)
            .toString()
        Log.d(TAG, message)
        // Visible part of the cover, e.g. 600 cover minus 250 scrolled gives 350, so a touch at y
        // 300 lands on it.
        val headHeight = childHeight - this.scrollY
        val y = ev!!.y
        return if (headHeight > 0 && y < headHeight) {
            if (updateScrollMode()) {
                super.onInterceptTouchEvent(ev)
            } else {
                true
            }
        } else {
            // Touches below the visible cover are taken from children only in DEFAULT mode.
            scrollMode == ScrollMode.DEFAULT
        }
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        // An axes value equal to TYPE_NON_TOUCH declines the nested scroll.
        return if (nestedScrollAxes == ViewCompat.TYPE_NON_TOUCH) {
            false
        } else if (updateScrollMode()) {
            Log.d(
                TAG,
                "${ByteStringDecoder.decode(byteArrayOf(), 155)}${super.onStartNestedScroll(child, target, nestedScrollAxes)}"
            )
            true
        } else {
            false
        }
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int,
        dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), 244))
        builder.append(scrollMode)
        builder.append(ByteStringDecoder.decode(byteArrayOf(), 32))
        builder.append(target)
        BuilderDecoder.appendDecoded(byteArrayOf(), 3, builder, dyConsumed)
        BuilderDecoder.appendDecoded(byteArrayOf(), 160, builder, dyUnconsumed)
        val message = builder.append(StringDecoder.decode(byteArrayOf(), 190)).append(type).toString()
        Log.d(TAG, message)
        if (scrollMode == ScrollMode.DEFAULT) {
            // Records all leftover vertical distance as consumed, replacing any earlier value,
            // then scrolls by it: 40 unconsumed moves this view 40.
            consumed[1] = dyUnconsumed
            scrollBy(dxUnconsumed, dyUnconsumed)
        }
    }

    fun setOnScrollEventListener(listener: SizeChangeListener) {
        // Replaces any earlier listener; only one is held.
        scrollListener = listener
    }

    // Returns whether this view handles the scroll itself; while the cover is still
    // more than the threshold away from the top, the mode is reset to DEFAULT.
    private fun updateScrollMode(): Boolean {
        // The Int-minus-Float comparison is done in Float.
        return if (lastScrollY < childHeight - threshold) {
            scrollMode = ScrollMode.DEFAULT
            true
        } else {
            scrollMode == ScrollMode.DEFAULT
        }
    }
}
