/*
 * Maps the icon, media container, call-to-action and title views of a media ad layout onto
 * AdViewBinder. inflateView sets binding, so it must be called before any getter, which would
 * otherwise throw on the uninitialized lateinit field.
 */
package app.ui.ad.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ad.model.AdContent
import app.ad.view.binding.AdViewBinder
import app.ui.R
import app.ui.databinding.ListViewHolder

/**
 * 媒体广告模板的视图绑定。
 */
class AdMediaViewHolder : AdViewBinder() {
    lateinit var binding: ListViewHolder

    /**
     * Unlike the image-and-text binder, this one does not override a description view getter.
     */
    override fun getIconView(): ImageView = binding.adIcon

    override fun getMediaContainer(): ViewGroup = binding.adMediaContainer

    override fun getCallToActionView(): TextView = binding.adCallToAction

    override fun getTitleView(): TextView = binding.adTitle

    override fun inflateView(context: Context, parent: ViewGroup, content: AdContent): View = DataBindingUtil.inflate<ListViewHolder>(LayoutInflater.from(context), R.layout.nf__ad_tmpl_media_p, parent, false, null).apply { binding = this }.root
}
