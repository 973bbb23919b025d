package app.ad.feed

import oo0O00.oO0oOo00.oO0oOo00.ooO0oo.oO0oOo00

class ClearStateTask(
        @JvmField val feed: NewsFeedListFragment2
) : oO0oOo00 {
    override fun run() {
        feed.disposable = null
    }
}
