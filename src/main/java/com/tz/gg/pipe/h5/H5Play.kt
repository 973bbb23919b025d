package com.tz.gg.pipe.h5

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The H5 game page, a router provider: [startPlay] opens it; callers also call it [open] and [play]. */
interface H5Play : IProvider {
    fun startPlay(context: Context): Boolean

    fun open(context: Context): Boolean = startPlay(context)

    fun play(context: Context): Boolean = startPlay(context)
}
