package app.ad.ui.dismiss

import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import app.ad.feed.DismissHolder
import app.model.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The page's status callback (its secondary consumer), under the name the close action (CloseAdAction) reads. */
val UnlockRedPackFragment.statusConsumer: Consumer<AdStatus> get() = secondaryConsumer

/** The page's finishHost() in the companion form the close action calls. */
fun UnlockRedPackFragment.Companion.finishHost(fragment: UnlockRedPackFragment) = fragment.finishHost()

/** The page's views (its binding), as the second ad's status consumer (AdStatusConsumer) reads them. */
val UnlockRedPackFragment.holder: ViewDataBinding get() = dataBinding()

/** The container of the page's second ad, whose status the consumer follows. */
val DismissHolder.container: FrameLayout get() = secondAdContainer
