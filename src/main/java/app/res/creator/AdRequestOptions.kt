package app.res.creator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.model.AdContent
import app.ad.view.binding.AdViewCreator

/**
 * The ad view used when the caller gives none: the ad's media view alone, reporting its impression once shown
 * and its clicks.
 */
open class AdRequestOptions : AdViewCreator {
    override fun createView(context: Context, viewGroup: ViewGroup, content: AdContent): View {
        val frame = FrameLayout(context)
        (content.mediaView.parent as? ViewGroup)?.removeView(content.mediaView)
        frame.addView(content.mediaView)
        content.clickListener?.let { frame.setOnClickListener(it) }
        content.impressionListener?.onResult(frame, listOf<View>(frame))
        return frame
    }
}
