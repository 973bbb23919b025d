/*
 * Builds a small ad layout for AdViewBinder. inflateView stores a SimpleAdBinding, and four
 * getters then return its title, media container, image and call-to-action views, so inflateView
 * must run before any of them.
 */
package app.ads.nativeview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.view.binding.AdViewBinder
import app.ad.model.AdContent
import app.ad.render.databinding.SimpleAdBinding

class SimpleAdHolder : AdViewBinder() {
    lateinit var binding: SimpleAdBinding

    override fun getTitleView(): TextView? = binding.titleView
    override fun getMediaContainer(): ViewGroup = binding.mediaContainer
    override fun getImageView(): ImageView = binding.imageView
    override fun getCallToActionView(): TextView = binding.callToActionView

    override fun inflateView(context: Context, parent: ViewGroup, adData: AdContent): View {
        // The root is inflated against parent for layout params but returned unattached.
        binding = SimpleAdBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }
}
