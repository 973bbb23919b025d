/*
 * Carries one ad's display data; AdViewBinder copies its text, media and image into views.
 */
package app.ad.model

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.model.ResultCallback

data class AdContent(
    val type: Int,
    val title: String,
    val body: String,
    val mediaView: View,
    val layoutId: Int,
    val imageUrls: MutableList<String>?,
    val ctaText: String,
    val iconUrl: String,
    val image: Bitmap?,
) {
    var clickListener: View.OnClickListener? = null
    /**
     * AdViewBinder calls this with the host container and the views it filled.
     */
    var impressionListener: ResultCallback<ViewGroup, List<View>>? = null
    var mediaWidth: Int = 0
    var mediaHeight: Int = 0
}
