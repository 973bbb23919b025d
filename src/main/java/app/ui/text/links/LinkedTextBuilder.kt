package app.ui.text.links

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.bootstrap.ListenerDispatcher
import app.di.AppComponentHolder
import app.core.ui.common.base.viewmodel.helper.BaseHelper
import app.core.ui.common.util.ColorUtils
import strings.codec.StringDecoder as ByteStringDecoder
import app.crash.report.ReportUtils
import shared.lifecycle.LiveValue
import strings.codec.StringDecoder

/**
 * Turns text into a [SpannableStringBuilder] whose known labels are clickable, underlined links.
 */
class LinkedTextBuilder : BaseHelper() {

    val titleContent = LiveValue<CharSequence>()

    val bodyContent = LiveValue<CharSequence>()

    /**
     * Makes the known labels found in [content] clickable.
     *
     * @param content Text that may contain the labels.
     * @return A [SpannableStringBuilder] with a clickable span on each label found.
     */
    fun injectSpans(content: CharSequence): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(content)

        val clickLabel = ByteStringDecoder.decode(byteArrayOf(), 223)
        val dismissLabel = StringDecoder.decode(byteArrayOf(), 213)

        applySpan(spannableStringBuilder, clickLabel) {
            ListenerDispatcher.onEvent(ByteStringDecoder.decode(byteArrayOf(), 127))
            ReportUtils.reportError()
        }
        applySpan(spannableStringBuilder, dismissLabel) {
            ListenerDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 14))
            ReportUtils.reportCrash()
        }

        return spannableStringBuilder
    }

    /** Attaches a clickable span running [action] to the first occurrence of [placeholder], if any. */
    fun applySpan(
        builder: SpannableStringBuilder,
        placeholder: String,
        action: () -> Unit
    ) {
        val index = builder.indexOf(placeholder)
        if (index == -1) return
        builder.setSpan(
            LinkClickSpan(action),
            index,
            index + placeholder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private class LinkClickSpan(
        private val action: () -> Unit
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            if (widget is TextView) {
                widget.highlightColor = Color.TRANSPARENT
            }
            action()
        }

        override fun updateDrawState(paint: TextPaint) {
            super.updateDrawState(paint)
            paint.color = ColorUtils.resolveColor(AppComponentHolder.baseAppComponent.goldColor())
            paint.isUnderlineText = true
        }
    }
}
