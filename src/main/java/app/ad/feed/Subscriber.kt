/*
 * Contract for objects that attach themselves to a NewsFeedListFragment.
 */
package app.ad.feed

interface Subscriber {
    fun subscribe(fragment: NewsFeedListFragment)
}
