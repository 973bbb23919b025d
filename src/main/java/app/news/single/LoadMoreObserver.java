/*
 * Applies a load-more result to the news list by adding the new page after the items already
 * shown. A null or empty page sets the refresh layout to NO_MORE and leaves the list as it is.
 * Otherwise the load state goes back to NORMAL and the page passes through the view model's
 * insertRandomItems with false. The result is then appended to the adapter.
 */
package app.news.single;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.module.feature.news.databinding.ListViewHolder;
import strings.codec.ByteStringDecoder;

import app.model.Result2;
import app.log3.TaggedLogger;
import app.ui.fragment.host.EventNames;

import androidx.lifecycle.Observer;
import lib.widget.recycler.adapter.multi.ItemAdapter;

public final class LoadMoreObserver implements Observer {
    public final NewsSingleFragment fragment;

    public LoadMoreObserver(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsSingleFragment newsSingleFragment = this.fragment;
        Result2 result2 = (Result2) obj;
        NewsSingleFragment.Companion companion = NewsSingleFragment.companion;
        List list = (List) result2.value;
        TaggedLogger.info$default(EventNames.INSTANCE, ByteStringDecoder.decode(new byte[]{}, 185), ByteStringDecoder.decode(new byte[]{}, 49), null, 4, null);
        // Null and empty pages are handled the same way, and the result's success flag is not read
        // here.
        if (list == null || list.isEmpty()) {
            ((ListViewHolder) newsSingleFragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
            return;
        }
        ((ListViewHolder) newsSingleFragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
        ItemAdapter adapter = newsSingleFragment.getAdapter();
        List<Object> insertRandomItems = ((NewsSingleViewModel) newsSingleFragment.getViewModel()).insertRandomItems(false, list);
        Objects.requireNonNull(adapter);
        adapter.items.addAll(insertRandomItems);
        // A fresh list is built from the current items with a NORMAL load-state entry added as its
        // last element, and it is given to setItems. notifyDataSetChanged then redraws the whole
        // list rather than only the appended range.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(adapter.items);
        arrayList.add(XSwipeRefreshLayout.LoadState.NORMAL);
        adapter.setItems(arrayList);
        adapter.notifyDataSetChanged();
    }
}
