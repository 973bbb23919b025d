/*
 * Consumer that, when invoked, sets the font size of the loader reached through
 * owner.outer.schedulerLazy from a stored integer setting.
 */
package app.cpu.model

import android.view.View
import com.baidu.mobads.sdk.api.CpuLpFontSize
import app.kv.MmkvStore

class FontSizeConsumer<T>(val owner: CpuFeedHost.ViewBinder) : androidx.core.util.Consumer<T> {
    // Applies the stored font size setting to the CPU loader.
    override fun accept(t: T) {
        // t must be a View; any other type throws ClassCastException.
        val view = t as View
        val loader = owner.outer.schedulerLazy.value
        // Stored values 1 to 3 select LARGE through XX_LARGE, and any other value, including 0,
        // falls back to EXTRA_LARGE, the same as 2.
        loader.fontSize = when (MmkvStore.instance.getStoredInt()) {
            1 -> CpuLpFontSize.LARGE
            2 -> CpuLpFontSize.EXTRA_LARGE
            3 -> CpuLpFontSize.XX_LARGE
            else -> CpuLpFontSize.EXTRA_LARGE
        }
    }
}
