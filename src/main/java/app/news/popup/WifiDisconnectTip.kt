/*
 * Supplies a popup tip to the AdChecker base: its layout, a preview fragment whose result is
 * relayed to the caller, and a MenuEntry. createConfig joins two decoded strings, colours the
 * second with a span, puts that spannable in the entry, then sets its view type.
 */
package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import cn.app.main.R.drawable as PopupConstants
import app.launcher.model.MenuEntry
import app.model.ResultCallback
import strings.codec.StringDecoder
import app.news.AdChecker
import app.ui.scenes.preview.ScenesPreviewFragment
import strings.codec.StringDecoder as ByteStringBuilder
import strings.codec.StringDecoder as ByteDecoder

class WifiDisconnectTip : AdChecker() {
    override fun getLayoutId(): Int {
        return PopupConstants.news_tp_pop_wifi_disconnect
    }

    override fun createFragment(callback: ResultCallback<Fragment, Boolean>): Fragment {
        return ScenesPreviewFragment.newInstance(WifiTipCallback(callback))
    }

    /**
     * Relays any fragment result to the outer callback, ignoring param and always passing false;
     * source must be a Fragment or the cast throws.
     */
    class WifiTipCallback<T, O>(private val callback: ResultCallback<Fragment, Boolean>) : ResultCallback<T, O> {
        override fun onResult(source: T, param: O) {
            callback.invoke(source as Fragment, false)
        }
    }

    override fun createConfig(): MenuEntry {
        val highlightText = StringDecoder.decode(byteArrayOf(), 145)
        val normalText = ByteDecoder.decode(byteArrayOf(), 194)
        val fullText = ByteStringBuilder.concat(normalText, highlightText)

        val spannable = SpannableString(fullText)

        // Colour only the part that follows the normal text
        val highlightColor = ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), 132)))
        // Offsets assume fullText begins with normalText; for example, lengths 4 and 3 give the
        // range 4 to 7.
        val startIndex = normalText.length
        val endIndex = startIndex + highlightText.length
        // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start takes the colour, and text
        // appended at its end does not.
        spannable.setSpan(highlightColor, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val entry = MenuEntry(
            2,
            StringDecoder.decode(byteArrayOf(), 218),
            ByteDecoder.decode(byteArrayOf(), 180),
            "",
            StringDecoder.decode(byteArrayOf(), 154),
            StringDecoder.decode(byteArrayOf(), 38),
            spannable,
            "",
            "",
            false,
            512
        )
        entry.viewType = 26
        return entry
    }

    /**
     * There is no condition, so the tip is eligible whatever param holds, including null.
     */
    override fun canShow(param: Any?): Boolean {
        return true
    }
}
