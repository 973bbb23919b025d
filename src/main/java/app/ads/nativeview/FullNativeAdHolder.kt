/*
 * Builds the full native ad layout for the AdViewBinder base. inflateView inflates a
 * FullNativeAdBinding and stores it, and each getter returns one view from it: title, description,
 * media container, image, icon or click target. inflateView must run before any getter, because
 * reading the lateinit binding earlier throws. Inflation also starts a looping Lottie animation.
 */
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

    override fun getTitleView(): TextView = binding.titleView
    override fun getDescriptionView(): TextView? = binding.descriptionView
    override fun getMediaContainer(): ViewGroup = binding.mediaContainer
    override fun getImageView(): ImageView = binding.imageView
    override fun getIconView(): ImageView = binding.iconView
    override fun getClickView(): View = binding.clickView

    override fun inflateView(context: Context, parent: ViewGroup, adData: AdContent): View {
        // Passing false for attachToRoot inflates with parent's layout params, but the returned
        // root is not yet added to parent.
        binding = FullNativeAdBinding.inflate(LayoutInflater.from(context), parent, false).apply {
            this.animationView.let {
                // ByteDecoder.decode yields both the image assets folder and the animation name.
                it.setImageAssetsFolder(ByteDecoder.decode(byteArrayOf(), 61))
                it.setAnimation(ByteDecoder.decode(byteArrayOf(), 199))
                // INFINITE keeps the animation repeating, and playAnimation starts it at inflation
                // time.
                it.repeatCount = LottieDrawable.INFINITE
                it.playAnimation()
            }
        }
        return binding.root
    }
}
