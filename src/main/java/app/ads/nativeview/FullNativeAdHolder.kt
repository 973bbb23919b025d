package app.ads.nativeview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.view.binding.AdViewBinder
import app.ad.model.AdContent
import app.ad.render.databinding.FullNativeAdBinding
import strings.codec.StringDecoder as ByteDecoder
import com.airbnb.lottie.LottieDrawable

class FullNativeAdHolder : AdViewBinder() {
    lateinit var binding: FullNativeAdBinding

    override val titleView: TextView
        get() = binding.titleView
    override val descriptionView: TextView?
        get() = binding.descriptionView
    override val mediaContainer: ViewGroup
        get() = binding.mediaContainer
    override val imageView: ImageView
        get() = binding.imageView
    override val iconView: ImageView
        get() = binding.iconView
    override val clickView: View
        get() = binding.clickView

    override fun inflateView(context: Context, parent: ViewGroup, adData: AdContent): View {
        binding = FullNativeAdBinding.inflate(LayoutInflater.from(context), parent, false).apply {
            this.animationView.let {
                it.setImageAssetsFolder(ByteDecoder.decode(byteArrayOf(), 61))
                it.setAnimation(ByteDecoder.decode(byteArrayOf(), 199))
                it.repeatCount = LottieDrawable.INFINITE
                it.playAnimation()
            }
        }
        return binding.root
    }
}
