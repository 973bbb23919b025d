package app.ads.nativeview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ad.model.AdContent
import app.ad.view.binding.AdViewBinder

class NewsAdRenderer : AdViewBinder() {

    override val mediaContainer get() = binding.mediaContainer
    override val imageView get() = binding.imageView
    override val titleView get() = binding.titleView
    override val descriptionView get() = binding.descriptionView

    private lateinit var binding : app.ads.nativeview.databinding.AdRenderNewsNativeBinding

    override fun inflateView(context: Context, parent: ViewGroup, content: AdContent): View {
        val inflater = LayoutInflater.from(context)
        return app.ads.nativeview.databinding.AdRenderNewsNativeBinding.inflate(
            inflater,
            parent,
            false
        ).apply {
            binding = this
        }.root
    }
}
