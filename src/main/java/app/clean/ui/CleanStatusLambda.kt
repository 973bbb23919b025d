/*
 * Sends an analytics event whose second value is chosen by the owner page's model status (2, 4 or
 * any other), then posts 16 to that model's status event.
 */
package app.clean.ui

import app.ui.tracking.AnalyticsReporter

class CleanStatusLambda(owner : CleanPageFragment) : () -> Unit{
    val owner = owner
    override fun invoke() {
                        AnalyticsReporter.sendEvent(
                    oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 201),when(CleanPageFragment.modelOf(owner).status) {
                        2 -> oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 118)
                        4 -> o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 157)
                        else -> o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 89)
                    }
                )
                // Posted after the event is sent, whatever the status; ImgStatusLambda posts 32
                // here instead.
                CleanPageFragment.modelOf(owner).statusEvent.post(16)
    }
}
