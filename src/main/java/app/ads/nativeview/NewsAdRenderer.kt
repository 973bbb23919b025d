/*
 * Inflates the news native ad layout through its generated binding and hands AdViewBinder the
 * media container, image, title and description views. inflateView must run first, since every
 * getter reads the binding it stores.
 */
package app.ads.nativeview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ad.model.AdContent
import app.ad.view.binding.AdViewBinder

class NewsAdRenderer : AdViewBinder() {

    override fun getMediaContainer() = binding.mediaContainer
    override fun getImageView() = binding.imageView
    override fun getTitleView() = binding.titleView
    override fun getDescriptionView() = binding.descriptionView

    private lateinit var binding : app.ads.nativeview.databinding.AdRenderNewsNativeBinding

    override fun inflateView(context: Context, parent: ViewGroup, content: AdContent): View {
        val inflater = LayoutInflater.from(context)
        // Passing false lets parent supply layout params without attaching the view; the returned
        // root is left for the caller to add.
        return app.ads.nativeview.databinding.AdRenderNewsNativeBinding.inflate(
            inflater,
            parent,
            false
        ).apply {
            binding = this
        }.root
    }
}
