/*
 * Loads the URL held in imageUrl into an ImageView through Glide, with a default fade-in
 * transition and a light gray placeholder.
 */
package app.ad.feed

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import app.core.ui.glide.GlideRequests
import app.core.ui.glide.ImageTransitions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ImageViewBinder(@JvmField var imageUrl: String) : ViewBinder() {
    override fun bind(view: View) {
        // If the view is null, the binder returns without starting a load.
        val imageView = view as ImageView? ?: return
        (Glide.with(imageView) as GlideRequests)
            .load(imageUrl)
            .transition(DrawableTransitionOptions.with(ImageTransitions.DEFAULT))
            .placeholder(ColorDrawable(0xFFF2F2F2.toInt()))
            .into(imageView)
    }
}
