/*
 * Asks the feed's view model to update when an observed position changes while the fragment is
 * resumed.
 */
package app.ad.feed

import androidx.lifecycle.Observer

class ResumeObserver<T>(private val host: NewsFeedListFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // A null or negative value, such as -1, is ignored.
        val position = t as Int?
        if (host.isResumed && position != null && position >= 0) {
            host.viewModel().update()
        }
    }
}
