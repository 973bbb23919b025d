/*
 * Two display helpers. One reports how full external storage is as a percentage string. The other
 * wraps text in a single color span.
 */
package app.common.util

import android.os.Environment
import android.os.StatFs
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import java.math.BigDecimal
import java.math.RoundingMode

fun getFreeSpacePercent(): String {
    val path = Environment.getExternalStorageDirectory().getPath()
    val statFs = StatFs(path)
    return BigDecimal((1 - ((statFs.getAvailableBlocks().toDouble() * statFs.getBlockSize().toDouble()) / (statFs.getBlockCount().toDouble() * statFs.getBlockSize().toDouble()))) * 100.0).setScale(2, RoundingMode.DOWN).toDouble().toString() + "%"
}

fun colorText(text: String, color: Int): SpannableStringBuilder {
    return SpannableStringBuilder().also { spanBuilder ->
        spanBuilder.append(text)
        // SPAN_EXCLUSIVE_INCLUSIVE means text later appended after the span also takes the color.
        spanBuilder.setSpan(ForegroundColorSpan(color), 0, spanBuilder.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    }
}
