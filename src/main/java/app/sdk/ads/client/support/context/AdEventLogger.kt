package app.sdk.ads.client.support.context

import android.app.Activity
import android.content.Context
import common.ui.ext.context.findActivity

/** The page an ad of a view is shown for: the activity of the view's context, or null when it has none. */
object AdEventLogger {
    @JvmStatic
    fun fromContext(context: Context?): Activity? = context?.findActivity()
}
