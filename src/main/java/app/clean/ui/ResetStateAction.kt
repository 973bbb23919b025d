/*
 * Zero-argument callback that sends an analytics event labelled by the owner's sourceType, then
 * posts 1 to viewCache; it differs from CleanStateAction only in the event name and the posted
 * value.
 */
package app.clean.ui

import app.ui.tracking.AnalyticsReporter
import strings.codec.StringDecoder
import oOOO0O0.OooO0oO.oO0oOo00

class ResetStateAction(val owner: DocumentCleanFragment) : () -> Unit {
    override fun invoke() {
        AnalyticsReporter.sendEvent(
            oO0oOo00.o00O0oO(byteArrayOf(), 186), when (owner.model.sourceType) {
                2 -> oO0oOo00.o00O0oO(byteArrayOf(), 118)
                4 -> StringDecoder.decode(byteArrayOf(), 157)
                else -> StringDecoder.decode(byteArrayOf(), 89)
            }
        )
        owner.model.viewCache.postValue(1)
    }
}
