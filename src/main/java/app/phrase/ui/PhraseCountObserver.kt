/*
 * Renders three lines of the fragment's binding from an observed EntryKey: a title carrying the
 * entry's minor version, a subtitle carrying the remaining quota, and a countdown carrying five
 * minus the quota misses. Each text is built through the helper's builder calls from decoded
 * pieces plus the number. It is then wrapped in a SpannableString, and the number gets a colour
 * span and a style span before the text is set on its view. The countdown step also stores its
 * count in the fragment's remainingCount, and it shows one fixed decoded text when that count is
 * zero or below.
 */
package app.phrase.ui

import android.graphics.Color
import android.text.SpannableString
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextHelper
import app.phrase.feature.main.databinding.PhraseBinding
import app.cache.entry.EntryKey
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import androidx.lifecycle.Observer as ValueObserver
import strings.codec.StringDecoder as ByteDecoder

class PhraseCountObserver<T>(private val fragment: PhraseFragment) : ValueObserver<T> {
    override fun onChanged(data: T) {
        // The unchecked cast throws ClassCastException if the observed value is not an EntryKey.
        val item = data as EntryKey

        // Each text gets its number marked with spans, stopping at the first key not found
        val number = item.version.minor.toString()
        val titleView = (fragment.binding as PhraseBinding).titleView
        val title = TextHelper.startBuilder(byteArrayOf(), 197, titleView)
            .append(ByteDecoder.decode(byteArrayOf(), 191)).append(number).append('\u9898').toString()
        val titleKeys = arrayOf<String?>(number)
        // Color.parseColor throws IllegalArgumentException on an unparsable string, and a parsed
        // value of 0 leaves the title without spans.
        val titleColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 208))
        val titleSpan = SpannableString(title)
        if (titleColor != 0) {
            for (key in titleKeys) {
                if (key != null) {
                    // indexOf takes the first occurrence, so the spans cover the first place these
                    // digits appear anywhere in the built text.
                    val start = title.indexOf(key)
                    if (start < 0) {
                        break
                    }
                    TextHelper.setColorSpan(titleColor, titleSpan, start, key.length + start, 33)
                    TextHelper.setStyleSpan(1, titleSpan, start, key.length + start, 33)
                }
            }
        }
        titleView.text = titleSpan

        val quota = item.quota
        // The count is clamped at zero, so limit 10 and used 3 give 7, while used 12 gives 0
        // rather than -2.
        val remaining = if (quota.limit > quota.used) (quota.limit - quota.used) else 0
        val remainingText = remaining.toString()
        val subtitleView = (fragment.binding as PhraseBinding).subtitleView
        val subtitle = TextHelper.openBuilder(byteArrayOf(), 78, subtitleView)
            .append(StringDecoder.decode(byteArrayOf(), 143))
            .append(remainingText).append('\u6b21').toString()
        val subtitleKeys = arrayOf<String?>(remainingText)
        val subtitleColor = Color.parseColor(ByteDecoder.decode(byteArrayOf(), 55))
        val subtitleSpan = SpannableString(subtitle)
        if (subtitleColor != 0) {
            for (key in subtitleKeys) {
                if (key != null) {
                    val start = subtitle.indexOf(key)
                    if (start < 0) {
                        break
                    }
                    TextHelper.setColorSpan(subtitleColor, subtitleSpan, start, key.length + start, 33)
                    TextHelper.setStyleSpan(1, subtitleSpan, start, key.length + start, 33)
                }
            }
        }
        subtitleView.text = subtitleSpan

        // With 2 misses this shows 3, and at 5 or more misses it is zero or negative, which
        // selects the fixed text branch.
        val show = 5 - quota.misses
        // The count is stored before the branch, so the fragment receives zero or negative values
        // unchanged.
        fragment.remainingCount = show
        if (show <= 0) {
            (fragment.binding as PhraseBinding).countdownView.text = StringDecoder.decode(byteArrayOf(), 91)
        } else {
            val advertising = show.toString()
            val countdownView = (fragment.binding as PhraseBinding).countdownView
            val builder = TextHelper.startBuilder(byteArrayOf(), 216, countdownView)
            TextHelper.appendWith(byteArrayOf(), 128, builder, advertising)
            val content = TextHelper.finish(byteArrayOf(), 251, builder)
            val countdownKeys = arrayOf<String?>(advertising)
            val countdownColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 70))
            val countdownSpan = SpannableString(content)
            if (countdownColor != 0) {
                for (key in countdownKeys) {
                    if (key != null) {
                        val start = content.indexOf(key)
                        if (start < 0) {
                            break
                        }
                        TextHelper.setColorSpan(countdownColor, countdownSpan, start, key.length + start, 33)
                        TextHelper.setStyleSpan(1, countdownSpan, start, key.length + start, 33)
                    }
                }
            }
            countdownView.text = countdownSpan
        }
    }
}
