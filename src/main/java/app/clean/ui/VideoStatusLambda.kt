/*
 * Sends a page analytics event whose second value is chosen by the video fragment's model status
 * (2, 4 or any other), then posts 4 to that model's status event.
 */
package app.clean.ui

import app.ui.tracking.AnalyticsReporter
import com.vellafen.module.cyleLor.VideoCleanFragment

class VideoStatusLambda(val fragment: VideoCleanFragment): () ->Unit{
    override fun invoke() {
        AnalyticsReporter.sendPageEvent(
                    o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 45),
                    when (VideoCleanFragment.modelOf(fragment).status) {
                        // Only this branch passes non-empty bytes, unlike the matching branches in
                        // the other status lambdas.
                        2 -> oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(39, 118), 118)
                        4 -> o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 157)
                        else -> o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 89)
                    }
                )
                // Posted after the event is sent, whatever the status; the clean and image
                // variants post 16 and 32.
                VideoCleanFragment.modelOf(fragment).statusEvent.post(4)
    }
}
