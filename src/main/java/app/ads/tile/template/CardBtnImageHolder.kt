/*
 * Builds a large-image ad card with a button. inflateView creates the view binding and returns its
 * root. The getters then give the base binder the media container, title, description and image
 * views from that binding.
 */
package app.ads.tile.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.model.AdContent
import app.ad.view.binding.AdViewBinder
import app.ads.tile.databinding.CardBtnImageBinding

/**
 * @description
 * 按钮大卡图
 * */
internal class CardBtnImageHolder : AdViewBinder() {

    private lateinit var binding: CardBtnImageBinding

    override fun inflateView(context: Context, container: ViewGroup, data: AdContent): View {
        // attachToRoot is false, so container only supplies layout params, and the caller adds the
        // returned root itself.
        binding = CardBtnImageBinding.inflate(LayoutInflater.from(context), container, false)

        return binding.root
    }

    /**
     * binding is lateinit, so this and every getter below throw
     * UninitializedPropertyAccessException if called before inflateView.
     */
    override fun getMediaContainer(): ViewGroup = binding.mediaContainer

    override fun getTitleView(): TextView = binding.title

    override fun getDescriptionView(): TextView = binding.desc

    override fun getImageView(): ImageView = binding.image
}
