/*
 * Logs each Boolean it receives through EventNames.info, using a tag and message prefix produced
 * by oO0oOo00.o00O0oO.
 */
package app.cleanup.menu.callback

import app.ui.fragment.host.EventNames
import app.model.Consumer
import oOOO0O0.OooO0oO.oO0oOo00

public object BooleanLogConsumer : Consumer<Boolean> {
    override fun accept(value: Boolean) {
        val tag = oO0oOo00.o00O0oO(byteArrayOf(), 246)

        val prefix = oO0oOo00.o00O0oO(byteArrayOf(), 230)
        EventNames.info(tag, "$prefix$value")
    }
}
