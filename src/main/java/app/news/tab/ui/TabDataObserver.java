package app.news.tab.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.vellafen.apiimpl.news.widget.NewsTabView;

import java.util.List;

import app.data.news.NewsChannel;
import app.model.Result;
import app.news.Colors;
import app.news.databinding.NewsFragmentBinding;
import app.news.widget.NewsTabFactory;
import strings.codec.StringCipher;

import androidx.lifecycle.Observer;
import lib.widget.text.size.TextSizeHelper;

public final class TabDataObserver implements Observer {
    public final TabFragment fragment;

    public TabDataObserver(final TabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        TabFragment.Companion companion = TabFragment.Companion;
        final TabFragment tabFragment = this.fragment;
        final Result result = (Result)o;
        ((NewsFragmentBinding)tabFragment.getBinding()).loadingView.setVisibility(8);
        final boolean success = result.isSuccess();
        if (success) {
            final List list = (List)result.value;
            final boolean empty = list == null || list.isEmpty();
            if (!empty) {
                if (((NewsFragmentBinding)tabFragment.getBinding()).recyclerView.getAdapter() == null) {
                    ((NewsFragmentBinding)tabFragment.getBinding()).recyclerView.setAdapter(tabFragment.getAdapter());
                }
                final TabFragment.TabAdapter adapter = tabFragment.getAdapter();
                adapter.items = list;
                adapter.notifyDataSetChanged();
                for (int tabCount = ((NewsFragmentBinding)tabFragment.getBinding()).tabLayout.getTabCount(), i = 0; i < tabCount; ++i) {
                    final TabLayout.Tab tabAt = ((NewsFragmentBinding)tabFragment.getBinding()).tabLayout.getTabAt(i);
                    if (tabAt != null) {
                        final List<NewsChannel> channels = tabFragment.getAdapter().items;
                        final NewsChannel channel = channels == null ? null : channels.get(i);
                        if (channel != null) {
                            tabAt.setText(channel.title);
                            // Each tab gets a NewsTabView styled with an 18sp title
                            final NewsTabFactory tabFactory = NewsTabFactory.INSTANCE;
                            final Context requireContext = tabFragment.requireContext();
                            final NewsTabView newsTabView = new NewsTabView(requireContext, null, 0, 6);
                            newsTabView.setText(channel.title);
                            final TextSizeHelper textSizeHelper = newsTabView.textSizeHelper;
                            textSizeHelper.textSize = 18.0f;
                            textSizeHelper.textUnit = 1;
                            textSizeHelper.textView.setTextSize(1, textSizeHelper.scale * 18.0f);
                            newsTabView.setTextColor(ContextCompat.getColorStateList(requireContext, Colors.news_color_tab));
                            tabAt.setCustomView(newsTabView);
                        }
                    }
                }
                return;
            }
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
            Toast.makeText(tabFragment.requireContext(), StringCipher.decode(new byte[]{}, 236), 0).show();
        }
    }
}
