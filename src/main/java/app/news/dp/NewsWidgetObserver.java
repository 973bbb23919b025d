/*
 * Reacts to a Boolean change observed for a NewsFragment. On one branch it hides the content view,
 * asks DPSdk for a widget built from the view model's parameters and swaps that widget's fragment
 * into the container layout. On the other branch it initializes the SDK with the host's context.
 * The host supplies the binding, view model, position and child fragment manager.
 */
package app.news.dp;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

import java.util.Objects;

import app.storage.files.FragmentSwitcher;
import app.core.feature.news.Ids;
import app.core.feature.news.databinding.NewsLayoutHolder;
import app.news.dpsdk.DpSdkInitializer;

import strings.codec.BuilderDecoder;
import strings.codec.ByteStringDecoder;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;
import androidx.fragment.app.FragmentManager;

import strings.codec.StringDecoder;

public final class NewsWidgetObserver implements Observer {
    /**
     * The host fragment whose views, view model and fragment manager every change acts on.
     */
    public final NewsFragment host;

    public NewsWidgetObserver(NewsFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object t) {
        NewsFragment me = this.host;
        // The cast expects the observed value to be a Boolean; any other type throws
        // ClassCastException here.
        Boolean it = (Boolean) t;
        NewsFragment.Companion companion = NewsFragment.Companion;
        Intrinsics.checkNotNullParameter(me, StringDecoder.decode(new byte[]{}, 29));
        // BuilderDecoder.decodeFlag applied to the observed Boolean picks the branch: the widget
        // path, or SDK initialization below.
        if (BuilderDecoder.decodeFlag(new byte[]{}, 12, it)) {
            ((NewsLayoutHolder) me.getBinding()).contentView.setVisibility(View.GONE);
            NewsConfig vm = (NewsConfig) me.getViewModel();
            int resolvePosition = me.position;
            // Throws NullPointerException if the host has no view model, before any widget is
            // created.
            Objects.requireNonNull(vm);
            Fragment fragment = null;
            // Position 1 gets the one-tab widget; any other value, such as 0 or 2, gets the tabbed
            // widget. Both are built from the same buildParams result.
            if (resolvePosition == 1) {
                IDPWidget createNewsOneTab = DPSdk.factory().createNewsOneTab(vm.buildParams());
                Intrinsics.checkNotNullExpressionValue(createNewsOneTab, ByteStringDecoder.decode(new byte[]{}, 207));
                fragment = createNewsOneTab.getFragment();
            } else {
                IDPWidget createNewsTabs = DPSdk.factory().createNewsTabs(vm.buildParams());
                Intrinsics.checkNotNullExpressionValue(createNewsTabs, StringDecoder.decode(new byte[]{}, 181));
                fragment = createNewsTabs.getFragment();
            }
            Intrinsics.checkNotNullExpressionValue(fragment, StringDecoder.decode(new byte[]{}, 189));
            FragmentSwitcher instance = FragmentSwitcher.INSTANCE;
            FragmentManager childFragmentManager = me.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, ByteStringDecoder.decode(new byte[]{}, 140));
            // Uses the host's child fragment manager, so the widget fragment is nested in the
            // host's container rather than the activity's.
            instance.replaceFragment(childFragmentManager, fragment, Ids.container_layout, "");
            // Returning here keeps the widget path from also running SDK initialization.
            return;
        }
        DpSdkInitializer instance2 = DpSdkInitializer.INSTANCE;
        Context requireContext = me.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, StringDecoder.decode(new byte[]{}, 255));
        // requireContext throws IllegalStateException if the host is no longer attached when the
        // change arrives.
        DpSdkInitializer.init(requireContext);
    }
}
