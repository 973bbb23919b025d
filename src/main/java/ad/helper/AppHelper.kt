package ad.helper

import app.anim.fly.SourceSettings
import com.mc.cpyr.lib_common.utils.Model

/** The reward game in use (its reports branch on it), as SourceSettings keeps it. */
object AppHelper {
    val appType: Model get() = SourceSettings.model

    /** A reward ad was shown: reports it for the game and its source. */
    fun recordRewardAd() = SourceSettings.reportSourceState()
}
