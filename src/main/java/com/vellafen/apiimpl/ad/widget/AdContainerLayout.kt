package com.vellafen.apiimpl.ad.widget

import android.content.Context
import android.widget.FrameLayout

/**
 * The frame an ad's view is put in; it keeps the ad's size, its layout type and the ratio it was laid out with.
 */
class AdContainerLayout(context: Context) : FrameLayout(context) {
    var adWidth: Int = 0
    var adHeight: Int = 0
    var adLayoutId: Int = 0
    var ratio: Float = 1.0f
}
