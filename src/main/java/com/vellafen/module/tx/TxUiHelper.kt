package com.vellafen.module.tx

import android.graphics.Color
import android.text.SpannableStringBuilder
import app.common.format.TextFormatter
import app.common.util.colorText
import app.model.state.AccountDetails
import strings.codec.StringDecoder

/** The chat-app clean page's texts and grades: junk sizes graded, and sizes shown in the summary's size colour. */
object TxUiHelper {

    /** How much junk a scan found: none to speak of, some, or a lot. */
    enum class GRADE { Perfect, Health, Warn }

    /** The grade of [size] bytes: below 1024000 Perfect, below 52428800 Health, else Warn (as the page's observers grade). */
    fun sizeLevel(size: Long): GRADE = when {
        size < 1024000L -> GRADE.Perfect
        size < 52428800L -> GRADE.Health
        else -> GRADE.Warn
    }

    /** Appends [size] as number and unit in the colour the summary gives sizes. */
    fun appendSize(builder: SpannableStringBuilder, size: Long): SpannableStringBuilder =
        builder.append(
            colorText(
                TextFormatter.formatValue(size) + TextFormatter.formatUnit(size),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 75))
            )
        )

    private val uiConfigs = HashMap<Int, AccountDetails>()

    /**
     * The page's UI config for a page type (2 WeChat, 4 QQ), one per type: its scan animation
     * ([AccountDetails.footer]), a placeholder animation in the app's assets; the image folder, tip and group labels
     * are not known here and stay empty until set.
     */
    fun getUiConfig(type: Int): AccountDetails =
        uiConfigs.getOrPut(type) { AccountDetails(footer = "tx_clean_scan.json") }

    /** The summary after a clean: the [released] size in the size colour ([remaining], what is left, is not shown). */
    fun formatSize(released: Long, @Suppress("UNUSED_PARAMETER") remaining: Long): CharSequence =
        appendSize(SpannableStringBuilder(), released)
}
