package com.tz.gg.pipe.us

import com.alibaba.android.arouter.facade.template.IProvider

/** A router provider told when the app has become active. */
interface DoIProvider : IProvider {
    fun notifyAppActive()
}
