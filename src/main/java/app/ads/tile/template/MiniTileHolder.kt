/*
 * Builds a small-image ad layout. inflateView creates the binding and returns its root, after
 * which the getters expose the title, description, icon and call-to-action views. It does not
 * override the media container or image view getters.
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
import app.ads.tile.databinding.MiniTileBinding

/**
 * @description
 * 小图模版
 * */
internal class MiniTileHolder : AdViewBinder() {

    /**
     * Assigned only in inflateView; reading it through any getter earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MiniTileBinding

    override fun inflateView(context: Context, container: ViewGroup, data: AdContent): View {
        binding = MiniTileBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun getTitleView(): TextView = binding.title

    override fun getDescriptionView(): TextView = binding.desc

    override fun getIconView(): ImageView = binding.icon

    override fun getCallToActionView(): TextView = binding.callToAction
}
