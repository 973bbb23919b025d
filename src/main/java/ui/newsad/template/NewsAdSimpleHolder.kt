/*
 * Inflates the simple media ad layout and supplies its image, title, call-to-action and
 * media-container views to the AdViewBinder base. Each getter reads the binding stored by
 * inflateView and returns null before that call.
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
import app.news.reader.main.databinding.NewsAdTmplMediaSimpleBinding

class NewsAdSimpleHolder : AdViewBinder() {

    /**
     * Each inflateView call overwrites this field, so the getters always reflect the newest
     * layout.
     */
    var binding: NewsAdTmplMediaSimpleBinding? = null

    override fun inflateView(context: Context, container: ViewGroup, adContent: AdContent): View {
        val binding = NewsAdTmplMediaSimpleBinding.inflate(LayoutInflater.from(context), container, false)
        this.binding = binding
        return binding.root
    }

    override fun getImageView(): ImageView? = binding?.ivNewsAd

    override fun getTitleView(): TextView? = binding?.tvNewsTitle

    /**
     * In this layout the call-to-action view has the id tvNewsAdSimpleCta, not tvNewsAdCta.
     */
    override fun getCallToActionView(): TextView? = binding?.tvNewsAdSimpleCta

    override fun getMediaContainer(): ViewGroup? = binding?.containerNewsAdMedia
}
