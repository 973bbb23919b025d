/*
 * Builds an ad view by inflating a subclass layout, then filling each slot view that a subclass
 * getter returns with AdContent fields. inflateView runs first, so the getters can return views
 * from that layout. Every filled slot is collected, and the list goes to the impression listener
 * once the container is attached to a window.
 */
package app.ad.view.binding

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.model.AdContent
import app.image.ImageLoader

/**
 * Splicing specific advertising style
 */
abstract class AdViewBinder : AdViewCreator {
    override fun createView(context: Context, viewGroup: ViewGroup, content: AdContent): View {
        val contentView = inflateView(context, viewGroup, content)
        val clickableViews = mutableListOf<View>()
        val mediaContainer = getMediaContainer()
        mediaContainer?.let {
            clickableViews.add(mediaContainer)
            mediaContainer.removeAllViews()
            (content.mediaView.parent as? ViewGroup)?.removeAllViews()
            mediaContainer.addView(content.mediaView)
        }
        getTitleView()?.let {
            clickableViews.add(it)
            it.text = content.title
        }
        getDescriptionView()?.let {
            clickableViews.add(it)
            it.text = content.body
        }
        getCallToActionView()?.let {
            clickableViews.add(it)
            it.text = content.ctaText
        }
        getIconView()?.let {
            clickableViews.add(it)
            ImageLoader.instance.loadImage(it, content.iconUrl, 0, 0, 0, 0)
        }
        getImageView()?.let {
            clickableViews.add(it)
            content.image?.let { bitmap ->
                if (!bitmap.isRecycled) {
                    it.visibility = View.VISIBLE
                    it.setImageBitmap(bitmap)
                }
            }
        }

        // Only the click view gets a click handler; the other collected views go only to the
        // impression listener.
        getClickView()?.setOnClickListener(AdClickListener(content))

        // Reports the impression at once if already attached; otherwise waits for the first
        // attach.
        if (viewGroup.isAttachedToWindow) {
            content.impressionListener?.onResult(viewGroup, clickableViews)
        } else {
            // Report the impression once the container is attached
            viewGroup.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Unregistering here makes the impression report only once, even if the
                    // container is attached again.
                    viewGroup.removeOnAttachStateChangeListener(this)
                    content.impressionListener?.onResult(viewGroup, clickableViews)
                }

                override fun onViewDetachedFromWindow(v: View) {

                }
            })
        }

        return contentView
    }

    open fun getIconView(): ImageView? = null

    open fun getImageView(): ImageView? = null

    open fun getTitleView(): TextView? = null

    open fun getDescriptionView(): TextView? = null

    open fun getCallToActionView(): TextView? = null

    open fun getMediaContainer(): ViewGroup? = null

    open fun getClickView(): View? = null

    abstract fun inflateView(context: Context, viewGroup: ViewGroup, content: AdContent): View
}
