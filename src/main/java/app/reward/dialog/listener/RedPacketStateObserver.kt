/*
 * LiveData observer that handles each AnimationState reporting that it is updating. It writes the
 * state's label followed by 元 into the red-packet dialog's content text and enlarges and colours
 * the label part.
 */
package app.reward.dialog.listener

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Observer
import app.animation.state.AnimationState
import strings.codec.StringDecoder

class RedPacketStateObserver<T>(val owner: RedPacketLiveDataCallback) : Observer<T> {
    override fun onChanged(value: T) {
        val state = value as AnimationState
        with(state) {
            if (isUpdating()) {
                val textView = owner.dialog.binding.tvContent
                val text = "${label}元"
                val highlight = label
                val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 76))
                val span = SpannableString(text)
                // Enlarge and colour the amount inside the text
                if (highlight != null && color != 0) {
                    // For the label "8.88" the text is "8.88元", start is 0 and end is 4, so only
                    // the digits get the 53dp size and the colour. A null label gives "null元" with
                    // no spans.
                    val start = text.indexOf(highlight)
                    if (start >= 0) {
                        val end = highlight.length + start
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                        span.setSpan(AbsoluteSizeSpan(53, true), start, end, 33)
                        span.setSpan(ForegroundColorSpan(color), start, highlight.length + start, 33)
                    }
                }
                textView.text = span
            }
        }
    }
}
