package app.ad.ui.dismiss

import app.model.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The page's status callback (its secondary consumer), under the name the close action (CloseAdAction) reads. */
val UnlockRedPackFragment.statusConsumer: Consumer<AdStatus> get() = secondaryConsumer

/** The page's finishHost() in the companion form the close action calls. */
fun UnlockRedPackFragment.Companion.finishHost(fragment: UnlockRedPackFragment) = fragment.finishHost()
