/*
 * Observes list-state changes and redraws the clean page from them. Each value is cast to
 * ListState, and the view binding is reached through the fragment's cleanController. The page
 * indicator follows the state's size, while the summary line and the action button both follow its
 * offset, so those two always show the same formatted amount.
 */
package app.clean.ui.handler

import app.model.state.ListState
import app.common.base.text.format.TextFormatter
import strings.codec.StringDecoder as ByteStringBuilder
import strings.codec.StringDecoder as ByteDecoder
import com.vellafen.module.tx.TxCleanFragment
import strings.codec.StringDecoder as TextDecoder
import androidx.lifecycle.Observer as ValueObserver

/**
 * 清理状态观察者。
 * 
 * <p>接收 {@link ListState} 变更，同步刷新统计文案和操作按钮的可用状态。</p>
 * 
 * <p>当选中大小为 0 时，按钮置灰不可点击；否则按钮恢复可用，
 * 并显示选中的总大小。</p>
 * 
 */
class CleanStateObserver<T>(
    /** 宿主 Fragment 引用。 */
    @JvmField val fragment: TxCleanFragment,
) : ValueObserver<Any> {
    override fun onChanged(value: Any) {
        val state = value as ListState
        val container = fragment.cleanController
        val holder = container.binding

        // 刷新总数文本
        val formatter = TextFormatter
        holder.pageIndicator.text =
            "/" + formatter.formatNumber(state.size) +
                    formatter.formatUnit(state.size)

        // 刷新汇总文本
        holder.summary.text = ByteStringBuilder.summaryBuilder(byteArrayOf(), 9, holder.summary)
            .append(ByteDecoder.decode(byteArrayOf(), 157))
            .append(formatter.formatNumber(state.offset))
            .append(formatter.formatUnit(state.offset))
            .toString()

        // 刷新按钮状态
        val button = holder.actionView
        // A zero offset dims the button to half opacity, gives it a fixed label and stops clicks;
        // any other value, negative included, takes the else branch.
        if (state.offset == 0L) {
            button.text = TextDecoder.decode(byteArrayOf(), 85)
            button.alpha = 0.5f
            button.isClickable = false
        } else {
            // The label is a decoded prefix, then the formatted offset and its unit, then ')'.
            // Alpha and clickability are set back here because an earlier zero state may have
            // dimmed this same button.
            button.text = ByteStringBuilder.labelBuilder(byteArrayOf(), 49, button)
                .append(ByteDecoder.decode(byteArrayOf(), 131))
                .append(formatter.formatNumber(state.offset))
                .append(formatter.formatUnit(state.offset))
                .append(')')
                .toString()
            button.alpha = 1.0f
            button.isClickable = true
        }
    }
}
