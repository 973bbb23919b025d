package com.mc.cpyr.lib_common.ad

import android.view.ViewGroup
import ad.listener.AdLoader
import androidx.lifecycle.LifecycleOwner
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The game pages' banner ad, loaded through AdLoader; [onClose] runs when it is closed. */
object AdManager {
    fun loadBanner(id: String, container: ViewGroup, owner: LifecycleOwner, onClose: () -> Unit) =
        AdLoader.loadAd(id, container, owner, callback = { status -> if (status == AdStatus.CLOSE) onClose() })
}
