/*
 * Callback for AbsConstants.loadSource that reports a screen-view event for Source ordinals 1 and
 * 6, each with its own string; other ordinals are ignored.
 */
package app.reward.dialog.listener

import app.bootstrap.ListenerDispatcher
import strings.codec.StringDecoder
import com.mc.cpyr.lib_common.utils.Source
import oOOO0O0.OooO0oO.oO0oOo00

object SourceEventHandler : (Source) -> Unit {
    override fun invoke(source: Source) {
        // Branches on the ordinal of the reported Source
        when (source.ordinal) {
            1 -> ListenerDispatcher.onScreenView(oO0oOo00.o00O0oO(byteArrayOf(), 132))
            6 -> ListenerDispatcher.onScreenView(StringDecoder.decode(byteArrayOf(), 177))
        }
    }
}
