package app.ads.nativeview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.view.binding.AdViewBinder
import app.ad.model.AdContent
import app.ad.render.databinding.SimpleAdBinding

class SimpleAdHolder : AdViewBinder() {
    lateinit var binding: SimpleAdBinding

    override val titleView: TextView?
        get() = binding.titleView
    override val mediaContainer: ViewGroup
        get() = binding.mediaContainer
    override val imageView: ImageView
        get() = binding.imageView
    override val callToActionView: TextView
        get() = binding.callToActionView

    override fun inflateView(context: Context, parent: ViewGroup, adData: AdContent): View {
        binding = SimpleAdBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }
}
