/*
 * Builds a media-only ad layout. inflateView stores a SingleMediaAdBinding, after which only the
 * media container and image getters are overridden to read from it.
 */
package app.ads.nativeview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ad.view.binding.AdViewBinder
import app.ad.model.AdContent
import app.ad.render.databinding.SingleMediaAdBinding

class SingleMediaAdHolder : AdViewBinder() {
    lateinit var binding: SingleMediaAdBinding

    override fun getMediaContainer(): ViewGroup = binding.mediaContainer
    override fun getImageView(): ImageView = binding.imageView

    override fun inflateView(context: Context, parent: ViewGroup, adData: AdContent): View {
        // Getters read the lateinit binding, so they fail if called before this assignment.
        binding = SingleMediaAdBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }
}
