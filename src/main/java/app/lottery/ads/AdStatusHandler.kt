/*
 * Reacts to ad status changes through the lottery observer's fragment. One status reports the
 * source state. One hands a pending lottery result's weight and a score from ScoreHolder to the
 * fragment's draw handler. One shows the award error as a toast built on the application context.
 */
package app.lottery.ads

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.di.AppComponentHolder
import app.lottery.R
import app.award.ui.presenter.ScoreHolder
import app.anim.fly.SourceSettings
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR

class AdStatusHandler(private val observer: LotteryStateObserver) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // The ad status is matched by its ordinal
        when (status.ordinal) {
            3 -> {
                SourceSettings.reportSourceState()
            }

            6 -> {
                // Only acts when a lottery result is pending
                val fragment = observer.owner.fragment
                val weightedItem = fragment.lotteryResult
                weightedItem?.let {
                    fragment.handleDrawAction(it.weight, ScoreHolder.scoreFor(ScoreHolder.instance.current(), false, 1))
                }
            }

            7 -> {
                // Shows the award error as an info toast
                val awardErr = observer.owner.fragment.getString(R.string.get_award_err)
                val application = AppComponentHolder.baseAppComponent.application()
                val iconDrawable = AppCompatResources.getDrawable(application, ToastyR.drawable.ic_info_outline_white_24dp)
                val infoColor = ContextCompat.getColor(application, ToastyR.color.infoColor)
                val defaultTextColor = ContextCompat.getColor(application, ToastyR.color.defaultTextColor)
                // Zero matches Toast.LENGTH_SHORT.
                val duration = 0
                // The two true flags show the icon and tint the toast with infoColor.
                Toasty.custom(application, awardErr, iconDrawable, infoColor, defaultTextColor, duration, true, true).show()
            }

            else -> {}
        }
    }
}
