/*
 * Builds a large-image ad layout with a button. inflateView creates the binding, routes clicks on
 * its click area to clickListener and returns the root. The getters then expose the media
 * container, title, description, call-to-action and image views.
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
import app.ads.tile.databinding.TwoBtnImageBinding

/**
 * @description
 * 按钮大图模版
 * */
internal class TwoBtnImageHolder : AdViewBinder() {

    /**
     * Read when a click happens rather than when the view is inflated, so it can be set or
     * replaced after inflateView.
     */
    var clickListener: View.OnClickListener? = null

    private lateinit var binding: TwoBtnImageBinding

    override fun inflateView(context: Context, container: ViewGroup, data: AdContent): View {
        binding = TwoBtnImageBinding.inflate(LayoutInflater.from(context), container, false)
        //这里自己添加点击监听
        binding.clickArea.setOnClickListener {
            // When no listener is set, the safe call makes clicks on the click area do nothing.
            clickListener?.onClick(it)
        }
        // Any getter that reads binding before this point throws, because binding is lateinit.
        return binding.root
    }

    override fun getMediaContainer(): ViewGroup = binding.mediaContainer

    override fun getTitleView(): TextView = binding.title

    override fun getDescriptionView(): TextView = binding.desc

    override fun getCallToActionView(): TextView = binding.callToAction

    override fun getImageView(): ImageView = binding.image
}
