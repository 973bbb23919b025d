/*
 * Click handler that makes the given NewsMultiFragment reload its data through loadData; the
 * clicked view itself is ignored.
 */
package app.news.tab.ui;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    public final NewsMultiFragment fragment;

    public TabClickListener(final NewsMultiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final NewsMultiFragment.Companion companion = NewsMultiFragment.Companion;
        this.fragment.loadData();
    }
}
