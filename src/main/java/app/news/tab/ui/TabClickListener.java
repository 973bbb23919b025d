package app.news.tab.ui;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    public final TabFragment fragment;

    public TabClickListener(final TabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final TabFragment.Companion companion = TabFragment.Companion;
        this.fragment.loadData();
    }
}
