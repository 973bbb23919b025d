/*
 * Inflates the content ad layout through data binding and hands its child views to the
 * AdViewBinder base, which reads them through the getters after inflation.
 */
package app.ads.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ad.view.binding.AdViewBinder
import app.ad.model.AdContent
import cn.app.main.R.layout as LayoutIds
import app.ads.sdk.feed.ui.databinding.ContentAdBinding

class ContentAdViewHolder : AdViewBinder() {

    /**
     * Assigned only in inflateView, so any getter called before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ContentAdBinding

    override fun inflateView(
        context: Context,
        parent: ViewGroup,
        content: AdContent
    ): View {
        // Passing false leaves the root unattached so the caller adds it to parent; null means no
        // binding component.
        binding = ViewDataBinding.inflateInternal<ContentAdBinding>(
            LayoutInflater.from(context),
            LayoutIds.es_content_ad_view,
            parent,
            false,
            null
        )
        return binding.root
    }

    override fun getImageView(): ImageView = binding.image
    override fun getTitleView(): TextView = binding.title
    override fun getDescriptionView(): TextView = binding.description
    override fun getMediaContainer(): ViewGroup = binding.mediaContainer
    override fun getCallToActionView(): TextView = binding.callToAction
    override fun getIconView(): ImageView = binding.icon
}
