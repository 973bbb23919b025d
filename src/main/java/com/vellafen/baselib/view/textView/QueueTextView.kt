/*
 * Builds a LinearLayout holding three text views, named first, second and end. Each one takes its
 * color, text, size and style from the QueueTextView styled attributes. The views are created in
 * code and added in that order, and LinearLayout places them horizontally by default. Any
 * attribute that is missing falls back to black, 16, normal style or null text.
 */
package com.vellafen.baselib.view.textView

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import cn.app.main.R.styleable as AdBaseLoader
import cn.app.main.R.color as ComponentHolder
import ext.views.widget.text.textColor

@SuppressLint("Recycle")
class QueueTextView : LinearLayout {

    private lateinit var firstTextView: TextView
    private lateinit var secondTextView: TextView
    private lateinit var endTextView: TextView

    /**
     * With attrs null, every lookup below returns its default value. Each view then gets black
     * text, size 16, normal style and no text.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0) {
        //获取显示的文本内容
        val ta: TypedArray =
            context.obtainStyledAttributes(attrs, AdBaseLoader.QueueTextView)

        //获取第一个TextView属性
        val firstTvColor = ta.getColor(
            AdBaseLoader.QueueTextView_first_textColor,
            resources.getColor(ComponentHolder.black)
        )
        // getString returns null when the attribute is unset, which leaves the text view empty.
        val firstTvText = ta.getString(AdBaseLoader.QueueTextView_first_text)
        val firstTvSize = ta.getDimension(AdBaseLoader.QueueTextView_first_textSize, 16f)
        // The style is an int of Typeface style bits such as Typeface.NORMAL or Typeface.BOLD.
        val firstTvStyle = ta.getInt(AdBaseLoader.QueueTextView_first_textStyle, Typeface.NORMAL)

        //获取第二个TextView属性
        val secondTvColor = ta.getColor(
            AdBaseLoader.QueueTextView_second_textColor,
            resources.getColor(ComponentHolder.black)
        )
        val secondTvText = ta.getString(AdBaseLoader.QueueTextView_second_text)
        val secondTvSize = ta.getDimension(AdBaseLoader.QueueTextView_second_textSize, 16f)
        val secondTvStyle =
            ta.getInt(AdBaseLoader.QueueTextView_second_textStyle, Typeface.NORMAL)

        //获取第三个TextView属性
        val thirdTvColor = ta.getColor(
            AdBaseLoader.QueueTextView_end_textColor,
            resources.getColor(ComponentHolder.black)
        )
        val thirdTvText = ta.getString(AdBaseLoader.QueueTextView_end_text)
        val thirdTvSize = ta.getDimension(AdBaseLoader.QueueTextView_end_textSize, 16f)
        val thirdTvStyle = ta.getInt(AdBaseLoader.QueueTextView_end_textStyle, Typeface.NORMAL)


        // The three views get the same setup in turn, and only their attribute values differ.
        firstTextView = TextView(context)
        firstTextView.apply {
            text = firstTvText
            textColor = firstTvColor
            textSize = firstTvSize
            // Passing a style to setTypeface picks the bold or italic variant of the default
            // typeface.
            setTypeface(Typeface.DEFAULT, firstTvStyle)
        }

        secondTextView = TextView(context)
        secondTextView.apply {
            text = secondTvText
            textColor = secondTvColor
            textSize = secondTvSize
            setTypeface(Typeface.DEFAULT, secondTvStyle)
        }
        endTextView = TextView(context)
        endTextView.apply {
            text = thirdTvText
            textColor = thirdTvColor
            textSize = thirdTvSize
            setTypeface(Typeface.DEFAULT, thirdTvStyle)
        }

        // The order of these addView calls is the order in which the views are shown.
        addView(firstTextView)
        addView(secondTextView)
        addView(endTextView)
    }
}
