/*
 * Rx Action that, when run, clears the fragment's disposable to null.
 */
package app.ad.feed

import io.reactivex.rxjava3.functions.Action

class ClearStateTask(
        @JvmField val feed: NewsFeedListFragment2
) : Action {
    override fun run() {
        feed.disposable = null
    }
}
