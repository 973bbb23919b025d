// Stand-in for the Toutiao news content module's feed (com.tz.gg.thrid.ttnews), which is not served: one feed of the
// news service, whose page loads once; its ads follow the lifecycle of the owner set as its ad listener.
package com.tz.gg.thrid.ttnews

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Single

interface NewsFeed {
    fun setAdListener(owner: LifecycleOwner)

    fun load(): Single<Fragment>
}
