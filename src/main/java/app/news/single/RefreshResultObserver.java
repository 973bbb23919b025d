/*
 * Applies the result of a full refresh to the news list. The refresh spinner stops first. On
 * success with data, the first type-1 session moves to the front, the adapter is attached if the
 * list has none, and listeners of the old ScreenKey items are closed. The adapter contents are
 * then replaced by the view model's insertRandomItems output plus a NORMAL load-state entry. A
 * failure or an empty result only reveals the empty page when the adapter holds no items. Last,
 * the session lifecycle callbacks, when present, are made active exactly when the result
 * succeeded.
 */
package app.news.single;

import android.view.View;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import ext.collections.ListUtils;

import app.module.feature.news.databinding.ListViewHolder;
import strings.codec.ByteStringDecoder;

import strings.codec.StringDecoder;
import androidx.lifecycle.Observer;
import lib.widget.recycler.adapter.multi.ItemAdapter;
import lib.widget.recycler.adapter.LoadStateView;

import app.model.Result2;
import app.log3.TaggedLogger;
import app.ui.fragment.host.EventNames;
import app.ui.screen.key.ScreenKey;
import app.ui.host.api.ScreenListener;
import app.ui.session.SessionInfo;
import app.ui.session.LifecycleCallbacks;

public final class RefreshResultObserver implements Observer {
    public final NewsSingleFragment fragment;

    public RefreshResultObserver(NewsSingleFragment newsSingleFragment) {
        this.fragment = newsSingleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsSingleFragment newsSingleFragment = this.fragment;
        Result2 result2 = (Result2) obj;
        NewsSingleFragment.Companion companion = NewsSingleFragment.companion;
        ((ListViewHolder) newsSingleFragment.getBinding()).refreshLayout.setRefreshing(false);
        if (result2.isSuccess()) {
            Collection collection = (List) result2.value;
            // A successful but null or empty result keeps the current items, and the empty page
            // appears only if there were none to keep.
            if (collection == null || collection.isEmpty()) {
                if (newsSingleFragment.getAdapter().items.isEmpty()) {
                    ((ListViewHolder) newsSingleFragment.getBinding()).emptyPage.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                NewsSingleViewModel newsSingleViewModel = (NewsSingleViewModel) newsSingleFragment.getViewModel();
                Objects.requireNonNull(newsSingleViewModel);
                List list2 = ListUtils.toMutableList(collection);
                ArrayList arrayList = (ArrayList) list2;
                // Move the first item of type 1 to the front.
                int lastIndex = arrayList.size() - 1;
                // The first type-1 item is swapped with index 0, not shifted. Types [2, 3, 1, 1]
                // stop the loop at index 2 and become [1, 3, 2, 1]. A list with no type-1 item, or
                // with one already at index 0, is unchanged. Every element must be a SessionInfo
                // for the cast.
                if (lastIndex >= 0) {
                    int i = 0;
                    while (true) {
                        int i2 = i + 1;
                        SessionInfo sessionInfo = (SessionInfo) arrayList.get(i);
                        if (sessionInfo.getType() == 1) {
                            if (i > 0) {
                                arrayList.set(i, arrayList.get(0));
                                arrayList.set(0, sessionInfo);
                            }
                            break;
                        } else if (i2 > lastIndex) {
                            break;
                        } else {
                            i = i2;
                        }
                    }
                }
                TaggedLogger.info$default(EventNames.INSTANCE, ByteStringDecoder.decode(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 107), null, 4, null);
                // The adapter is attached only while the RecyclerView has none, so later refreshes
                // reuse the same one.
                if (((ListViewHolder) newsSingleFragment.getBinding()).recyclerView.getAdapter() == null) {
                    ((ListViewHolder) newsSingleFragment.getBinding()).recyclerView.setAdapter(newsSingleFragment.getAdapter());
                }
                // Release the listeners of the items about to be replaced.
                for (Object obj2 : newsSingleFragment.getAdapter().items) {
                    // Items that are not ScreenKey are skipped, and a ScreenKey without a listener
                    // is ignored.
                    if (obj2 instanceof ScreenKey) {
                        ScreenListener screenListener = ((ScreenKey) obj2).getListener();
                        if (screenListener != null) {
                            screenListener.close();
                        }
                    }
                }
                ItemAdapter adapter = newsSingleFragment.getAdapter();
                // Passes true where LoadMoreObserver passes false, and it receives list2, which
                // already holds the reordered items.
                List<Object> insertRandomItems = ((NewsSingleViewModel) newsSingleFragment.getViewModel()).insertRandomItems(true, list2);
                Objects.requireNonNull(adapter);
                // Clearing first makes the refresh replace the list instead of appending to it.
                adapter.items.clear();
                adapter.items.addAll(insertRandomItems);
                ArrayList arrayList2 = new ArrayList();
                arrayList2.addAll(adapter.items);
                arrayList2.add(XSwipeRefreshLayout.LoadState.NORMAL);
                adapter.setItems(arrayList2);
                adapter.notifyDataSetChanged();
                // The load-state view, when one exists, is reset to NORMAL as well as the marker
                // entry at the end of the list.
                LoadStateView loadStateView = adapter.loadStateView;
                if (loadStateView != null) {
                    loadStateView.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
                }
            }
        } else {
            // On failure the code and message are logged and any items already shown stay. The
            // empty page shows only when nothing had been loaded before.
            TaggedLogger.info$default(EventNames.INSTANCE, ByteStringDecoder.decode(new byte[]{}, 253), ByteStringDecoder.decode(new byte[]{}, 142) + result2.code + StringDecoder.decode(new byte[]{}, 74) + result2.message, null, 4, null);
            if (newsSingleFragment.getAdapter().items.isEmpty()) {
                ((ListViewHolder) newsSingleFragment.getBinding()).emptyPage.emptyView.setVisibility(View.VISIBLE);
            }
        }
        // This runs after every branch: any success, even an empty one, marks the callbacks
        // active, and a failure marks them inactive.
        LifecycleCallbacks callbacks = newsSingleFragment.getSessionViewModel().getLifecycleCallbacks();
        if (callbacks != null) {
            callbacks.setActive(result2.isSuccess());
        }
    }
}
