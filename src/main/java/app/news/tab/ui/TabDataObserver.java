/*
 * Observes channel-list results for NewsMultiFragment and updates its screen. Each result hides
 * the loading view. A successful non-empty list replaces the pager adapter's items and gives each
 * tab a custom NewsTabView titled from its channel. An empty success or a failure shows the empty
 * view only when the adapter still has no items; a failure also shows a short toast.
 */
package app.news.tab.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.vellafen.apiimpl.news.widget.NewsTabView;

import java.util.List;

import app.ui.session.StringPair;
import app.model.Result2;
import app.news.Colors;
import app.ui.screen.binding.NewsFragmentBinding;
import app.news.widget.NewsTabFactory;
import strings.codec.StringCipher;

import androidx.lifecycle.Observer;
import app.ui.textscale.TextScaleController;

public final class TabDataObserver implements Observer {
    public final NewsMultiFragment fragment;

    public TabDataObserver(final NewsMultiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        NewsMultiFragment.Companion companion = NewsMultiFragment.Companion;
        final NewsMultiFragment tabFragment = this.fragment;
        final Result2 result = (Result2)o;
        ((NewsFragmentBinding)tabFragment.getBinding()).loadingView.setVisibility(8);
        final boolean success = result.isSuccess();
        if (success) {
            final List list = (List)result.value;
            // A null list counts as empty, so it goes to the empty-view branch instead of clearing
            // tabs already shown.
            final boolean empty = list == null || list.isEmpty();
            if (!empty) {
                // The adapter is attached only on the first non-empty result, so the pager has
                // none until channels arrive.
                if (((NewsFragmentBinding)tabFragment.getBinding()).viewPager.getAdapter() == null) {
                    ((NewsFragmentBinding)tabFragment.getBinding()).viewPager.setAdapter(tabFragment.getAdapter());
                }
                final NewsMultiFragment.NewsPagerAdapter adapter = tabFragment.getAdapter();
                adapter.items = list;
                adapter.notifyDataSetChanged();
                for (int tabCount = ((NewsFragmentBinding)tabFragment.getBinding()).tabLayout.getTabCount(), i = 0; i < tabCount; ++i) {
                    final TabLayout.Tab tabAt = ((NewsFragmentBinding)tabFragment.getBinding()).tabLayout.getTabAt(i);
                    if (tabAt != null) {
                        final List<StringPair> channels = tabFragment.getAdapter().items;
                        // Tab i is labelled from item i of the adapter's list, which was set to
                        // the new list just above.
                        final StringPair channel = channels == null ? null : channels.get(i);
                        if (channel != null) {
                            tabAt.setText(channel.getFirst());
                            // Each tab gets a NewsTabView styled with an 18sp title
                            final NewsTabFactory tabFactory = NewsTabFactory.INSTANCE;
                            final Context requireContext = tabFragment.requireContext();
                            final NewsTabView newsTabView = new NewsTabView(requireContext, null, 0);
                            newsTabView.setText(channel.getFirst());
                            final TextScaleController textSizeHelper = newsTabView.textSizeHelper;
                            // Unit 1 is TypedValue.COMPLEX_UNIT_SP, so the size is textScale times
                            // 18; a scale of 1.2 gives 21.6sp.
                            textSizeHelper.baseTextSize = 18.0f;
                            textSizeHelper.textSizeUnit = 1;
                            textSizeHelper.textView.setTextSize(1, textSizeHelper.textScale * 18.0f);
                            newsTabView.setTextColor(ContextCompat.getColorStateList(requireContext, Colors.news_color_tab));
                            tabAt.setCustomView(newsTabView);
                        }
                    }
                }
                // Returning here skips the empty-view handling below.
                return;
            }
            // On an empty success, channels already loaded stay visible; the empty view (0 is
            // View.VISIBLE) appears only when nothing was ever loaded.
            final List items = tabFragment.getAdapter().items;
            if (items == null || items.isEmpty()) {
                ((NewsFragmentBinding)tabFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
        }
        else {
            final List items = tabFragment.getAdapter().items;
            if (items == null || items.isEmpty()) {
                ((NewsFragmentBinding)tabFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
            // Duration 0 is Toast.LENGTH_SHORT; the toast appears on failure even when older tabs
            // remain on screen.
            Toast.makeText(tabFragment.requireContext(), StringCipher.decode(new byte[]{}, 236), 0).show();
        }
    }
}
