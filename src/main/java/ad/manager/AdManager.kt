package ad.manager

import android.view.ViewGroup
import ad.listener.AdLoader
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The reward dialogs' and game pages' ad calls: the reward ad, the feed ad and the banner, through AdLoader. */
object AdManager {
    fun showRewardAd(id: String, manager: FragmentManager, callback: (AdStatus) -> Unit) =
        AdLoader.showAd(id, manager, callback)

    fun showFeedAd(id: String, container: ViewGroup, owner: LifecycleOwner, callback: (AdStatus) -> Unit) =
        AdLoader.loadAd(id, container, owner, callback = callback)

    /** The game pages' banner ad; [onClose] runs when it is closed. */
    fun loadBanner(id: String, container: ViewGroup, owner: LifecycleOwner, onClose: () -> Unit) =
        AdLoader.loadAd(id, container, owner, callback = { status -> if (status == AdStatus.CLOSE) onClose() })
}
