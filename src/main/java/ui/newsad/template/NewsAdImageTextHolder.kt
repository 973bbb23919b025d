/*
 * Inflates the image-and-text ad layout and exposes its image, title, call-to-action and
 * media-container views to the AdViewBinder base. inflateView must run before the getters, because
 * they read the binding it stores.
 */
package ui.newsad.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.ad.view.binding.AdViewBinder
import app.ad.model.AdContent
import app.news.reader.main.databinding.NewsAdTmplImageTextBinding

class NewsAdImageTextHolder : AdViewBinder() {

    /**
     * Null until inflateView runs, so every getter returns null before then; each later inflate
     * replaces it.
     */
    var binding: NewsAdTmplImageTextBinding? = null

    override fun inflateView(context: Context, container: ViewGroup, adContent: AdContent): View {
        // Passing false leaves the root unattached, and the container only supplies layout params.
        val binding = NewsAdTmplImageTextBinding.inflate(LayoutInflater.from(context), container, false)
        this.binding = binding
        return binding.root
    }

    override fun getImageView(): ImageView? = binding?.ivNewsAd

    override fun getTitleView(): TextView? = binding?.tvNewsTitle

    override fun getCallToActionView(): TextView? = binding?.tvNewsAdCta

    override fun getMediaContainer(): ViewGroup? = binding?.containerNewsAdMedia
}
