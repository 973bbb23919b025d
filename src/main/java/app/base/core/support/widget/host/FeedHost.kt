package app.base.core.support.widget.host

import android.content.Context

/** A page that shows the feed and whose context its item clicks open routes from. */
interface FeedHost {
    val context: Context?
}
