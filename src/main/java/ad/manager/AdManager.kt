package ad.manager

import android.view.ViewGroup
import ad.listener.AdLoader
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The reward dialogs' ad calls: the reward ad and the feed ad, through AdLoader. */
object AdManager {
    fun showRewardAd(id: String, manager: FragmentManager, callback: (AdStatus) -> Unit) =
        AdLoader.showAd(id, manager, callback)

    fun showFeedAd(id: String, container: ViewGroup, owner: LifecycleOwner, callback: (AdStatus) -> Unit) =
        AdLoader.loadAd(id, container, owner, callback = callback)
}
