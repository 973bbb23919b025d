/*
 * A LinearLayout that logs each touch phase and returns true for down, move, up, cancel and
 * outside events, so it keeps receiving the rest of each gesture; any other action is left to the
 * default LinearLayout handling.
 */
package com.vellafen.gallery.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout
import strings.codec.StringDecoder as TextDecoder
import strings.codec.StringDecoder

class TouchLayout : LinearLayout {
    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs){}

    /**
     * The match is on the raw action value, so events for a second finger, whose action carries a
     * pointer index in higher bits, fall through to super, as does a null event.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when (event?.action) {
            // Claiming the down event is what makes the view receive the later move and up events
            // of the same gesture.
            MotionEvent.ACTION_DOWN -> {
                Log.d(StringDecoder.decode(byteArrayOf(), 35),
                    TextDecoder.decode(byteArrayOf(), 211))
                true
            }
            MotionEvent.ACTION_MOVE -> {
                // Logs the x and y of the touch relative to this view, joined between decoded
                // strings.
                Log.d(TextDecoder.decode(byteArrayOf(), 182),
                    TextDecoder.decode(byteArrayOf(), 150)+event?.x+TextDecoder.decode(byteArrayOf(), 85)+event?.y)
                true
            }
            MotionEvent.ACTION_UP -> {
                Log.d(TextDecoder.decode(byteArrayOf(), 82),
                    StringDecoder.decode(byteArrayOf(), 248))
                true
            }
            MotionEvent.ACTION_CANCEL -> {
                Log.d(StringDecoder.decode(byteArrayOf(), 28),
                    StringDecoder.decode(byteArrayOf(), 208))
                true
            }
            MotionEvent.ACTION_OUTSIDE -> {
                Log.d(StringDecoder.decode(byteArrayOf(), 101),
                    TextDecoder.decode(byteArrayOf(), 110))
                true
            }
            else -> super.onTouchEvent(event)
        }

    }

    /**
     * Only forwards to the parent implementation and adds no behaviour.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
