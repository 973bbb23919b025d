/*
 * Supplies an AdViewBinder with the views of an image-and-text ad layout. inflateView must run
 * first, because it stores the binding that every getter reads; calling a getter earlier throws,
 * since binding is lateinit.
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
import app.ui.databinding.AppDatabase

/**
 * 图文广告模板的视图绑定。
 */
class AdImageTextViewHolder : AdViewBinder() {
    lateinit var binding: AppDatabase

    override fun getMediaContainer(): ViewGroup = binding.adMediaContainer

    override fun getIconView(): ImageView = binding.adIcon

    override fun getCallToActionView(): TextView = binding.adCallToAction

    override fun getTitleView(): TextView = binding.adTitle

    override fun getDescriptionView(): TextView = binding.adDescription

    /**
     * The layout is inflated without attaching it to parent, and content is not used, so every ad
     * gets the same layout.
     */
    override fun inflateView(context: Context, parent: ViewGroup, content: AdContent): View = DataBindingUtil.inflate<AppDatabase>(LayoutInflater.from(context), R.layout.nf__ad_tmpl_image_text, parent, false, null).apply { binding = this }.root
}
