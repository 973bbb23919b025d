/*
 * Links the swipe-to-refresh gesture to the fragment: each pull calls reloadData on the
 * NewsSingleFragment given at construction, and the listener keeps no state of its own.
 */
package app.news.single;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PullRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewsSingleFragment fragment;

    public PullRefreshListener(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }

    @Override
    public final void onRefresh() {
        NewsSingleFragment newsSingleFragment = this.fragment;
        NewsSingleFragment.Companion companion = NewsSingleFragment.companion;
        newsSingleFragment.reloadData();
    }
}
