package app.data.news

import android.content.Context
import app.ui.session.SessionInfo

/**
 * Told of a news feed item's page (ads.cpu.feed.FeedClickListener): [onStart] when a click opens the item's page,
 * [onConnect] when the page is closed again.
 */
interface FeedItemCallback {
    fun onStart(context: Context, item: SessionInfo)

    fun onConnect(context: Context, item: SessionInfo)
}
