package app.ad.view.binding

import android.view.View
import app.ad.model.AdContent

/** The click view's listener: hands the click to the ad's own click listener, which reports it. */
class AdClickListener(private val content: AdContent) : View.OnClickListener {
    override fun onClick(view: View) {
        content.clickListener?.onClick(view)
    }
}
