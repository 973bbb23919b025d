// Stand-in for the Toutiao news content module's service (com.tz.gg.thrid.ttnews), which is not served: the app finds
// it through the router, starts it with the ad SDK's app id, name and key, and asks it for the news feed of the
// config's ids, whose page it hands back as a fragment (wrapped for preloading when asked).
package com.tz.gg.thrid.ttnews

import android.app.Application
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

interface ToutiaoNews : IProvider {
    fun init(application: Application, appId: String, appName: String, appKey: String, debug: Boolean)

    fun createFeed(
        partner: String,
        secureKey: String,
        category: String,
        nodeId: String,
        scene: String,
        extra: String
    ): NewsFeed

    /** The page made ready to be shown later (preloaded). */
    fun wrap(fragment: Fragment): Fragment
}
