package app.news.single;

import android.view.View;

/**
 * Reloads the fragment's data when the view is clicked, through the same reloadData call that a
 * pull-to-refresh makes, so a click restarts the full refresh.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final NewsSingleFragment fragment;

    public RetryClickListener(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }

    @Override
    public final void onClick(View view) {
        NewsSingleFragment newsSingleFragment = this.fragment;
        NewsSingleFragment.Companion companion = NewsSingleFragment.companion;
        newsSingleFragment.reloadData();
    }
}
