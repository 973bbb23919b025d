package com.tz.gg.zz.nfs

import android.content.Context
import com.tencent.mmkv.MMKV

/** Gives the app's default disk key-value store (MMKV's default store). */
class DefaultDiskKvFactory(val context: Context) {
    val diskKv: MMKV
        get() = MMKV.defaultMMKV()
}
