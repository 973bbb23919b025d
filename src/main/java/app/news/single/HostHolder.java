/*
 * Holds the NewsSingleFragment it was created with, as an ItemBinder with no methods of its own.
 */
package app.news.single;

import lib.widget.recycler.adapter.ItemBinder;

public final class HostHolder implements ItemBinder {
    public final NewsSingleFragment fragment;

    public HostHolder(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }
}
