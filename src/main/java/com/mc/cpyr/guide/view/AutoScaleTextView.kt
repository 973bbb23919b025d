/*
 * Text view that shrinks its font so the text fits on one line within the width minus padding,
 * never above the size it had when created. Both size and text changes call fitTextToWidth. That
 * method uses the maximum size if the text fits, and otherwise binary-searches down toward
 * minTextSize.
 */
package com.mc.cpyr.guide.view

import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import strings.codec.StringDecoder as ByteStringDecoder

import strings.codec.StringDecoder as ByteTextDecoder

class AutoScaleTextView(
    context: Context
) : AppCompatTextView(context, null) {

    companion object {
        private val TAG = ByteStringDecoder.decode(byteArrayOf(), 237)
    }

    //最小的字体尺寸,单位是PX
    var minTextSize = 0f

    //最大的字体尺寸,单位是PX:创建时的字体尺寸
    private val maxTextSize = textSize

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Height-only changes are ignored because the fitted size depends only on width.
        if (w != oldw) {

            fitTextToWidth(text.toString(), w)
        }
    }

    public override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {

        // Uses the current width, which is zero before layout, so fitting then waits for
        // onSizeChanged.
        fitTextToWidth(text.toString(), width)
    }

    fun fitTextToWidth(text: String?, width: Int) {

        if (width <= 0 || text == null || text.isEmpty()) {
            return
        }

        //计算不折行时的字体宽度

        val targetWidth = width - paddingLeft - paddingRight
        Log.d(ByteStringDecoder.decode(byteArrayOf(), 69), "${ByteTextDecoder.decode(
            byteArrayOf(), 172
        )}${targetWidth}")


        // Measuring a paint copy keeps trial sizes off the view's own paint.
        val currentTextWidth = Paint(paint).also { it.textSize = maxTextSize }.measureText(text)
        if (
            currentTextWidth <= targetWidth.toFloat()
        ) {

            setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize)

        } else {

            //如果文字宽度大于文本框宽度,则动态计算出合适的字体大小
            var lower: Float = minTextSize
            var upper = maxTextSize

            Log.d(ByteStringDecoder.decode(byteArrayOf(), 97), "${ByteStringDecoder.decode(
                byteArrayOf(), 143
            )}$upper${ByteStringDecoder.decode(byteArrayOf(), 169)}$lower")

            // Halves the range until it is within half a pixel; from 0 to 40 that takes seven
            // steps.
            while (upper - lower > 0.5f) {

                val textSize = (upper + lower) / 2
                // Equal widths count as too wide, so lower, the size applied afterwards, only ever
                // moves to sizes that measured narrower.
                if (Paint(paint).also { it.textSize = textSize }.measureText(text) >= targetWidth) {

                    upper = textSize

                } else {

                    lower = textSize
                }
            }

            Log.d(ByteStringDecoder.decode(byteArrayOf(), 49), "${ByteStringDecoder.decode(
                byteArrayOf(), 107
            )}${lower}")


            //重新设置字体尺寸

            setTextSize(TypedValue.COMPLEX_UNIT_PX, lower)
        }
    }
}
