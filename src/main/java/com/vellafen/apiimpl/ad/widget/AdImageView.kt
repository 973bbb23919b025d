/*
 * Shows an ad's image by loading its URL through Glide.
 */
package com.vellafen.apiimpl.ad.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/** An ad's image, loaded from its address. */
class AdImageView(context: Context) : AppCompatImageView(context) {
    fun setImageUrl(url: String) {
        // An empty URL loads nothing, and the previous image stays.
        if (url.isEmpty()) return
        Glide.with(this).load(url).into(this)
    }
}
