/*
 * Turns a Result2 carrying a SessionKey into the child fragment a news screen shows. On success
 * with a non-null key, state 2 builds a DP NewsFragment. Otherwise position 1 builds
 * NewsSingleFragment and other positions build NewsMultiFragment. The DP and multi-tab fragments
 * get the host's position and sourceTag through Bundle arguments. A chosen fragment is recorded as
 * pendingFragment and swapped into the container with the content view hidden; a failed result or
 * null key leaves the content view visible.
 */
package app.ui.screen.news;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.log3.TaggedLogger;
import app.ui.fragment.host.EventNames;
import app.ui.session.SessionKey;
import app.storage.files.FragmentSwitcher;
import app.model.Result2;
import app.core.feature.news.Ids;
import app.news.binding.NewsBinding;
import app.news.dp.NewsFragment;
import app.news.tab.ui.NewsMultiFragment;
import app.news.single.NewsSingleFragment;

import strings.codec.ByteStringDecoder;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;
import androidx.fragment.app.FragmentManager;

import strings.codec.StringDecoder;

public final class TabLoadObserver implements Observer {
    /**
     * Supplies position, sourceTag, binding, child fragment manager and the pendingFragment slot
     * this observer updates.
     */
    public final app.ui.screen.news.NewsFragment host;

    public TabLoadObserver(app.ui.screen.news.NewsFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object t) {
        app.ui.screen.news.NewsFragment me = this.host;
        Result2 result = (Result2) t;
        app.ui.screen.news.NewsFragment.Companion factory = app.ui.screen.news.NewsFragment.Companion;
        Intrinsics.checkNotNullParameter(me, ByteStringDecoder.decode(new byte[]{}, 100));
        Intrinsics.checkNotNullExpressionValue(result, ByteStringDecoder.decode(new byte[]{}, 116));
        // Stays null when the result failed or carried no key, which sends control to the fallback
        // at the end.
        Fragment fragment = null;
        if (result.isSuccess()) {
            SessionKey loginState = (SessionKey) result.value;
            // A successful result can still hold a null key; it is only logged and no fragment is
            // built.
            if (loginState == null) {
                TaggedLogger.info$default(EventNames.INSTANCE, StringDecoder.decode(new byte[]{}, 156), ByteStringDecoder.decode(new byte[]{}, 116), null, 4, null);
            } else if (loginState.getState() == 2) {
                // State 2 opens the DP news page; otherwise position 1 gets the single list.
                NewsFragment.Companion companion = NewsFragment.Companion;
                int position = me.position;
                String sourceTag = me.sourceTag;
                // A null sourceTag throws here, before any Bundle or fragment is created.
                Intrinsics.checkNotNullParameter(sourceTag, ByteStringDecoder.decode(new byte[]{}, 71));
                Bundle newfInstant = new Bundle();
                // Position and sourceTag travel as fragment arguments so the new fragment can read
                // them after it is created.
                newfInstant.putInt(ByteStringDecoder.decode(new byte[]{}, 25), position);
                newfInstant.putString(StringDecoder.decode(new byte[]{}, 25), sourceTag);
                fragment = new NewsFragment();
                fragment.setArguments(newfInstant);
            } else if (me.position == 1) {
                fragment = NewsSingleFragment.Companion.newInstance(null);
            } else {
                // Example: a key in state 1 with host position 3 reaches this branch and builds a
                // NewsMultiFragment carrying position 3 and the host's sourceTag.
                NewsMultiFragment.Companion companion2 = NewsMultiFragment.Companion;
                int position2 = me.position;
                String sourceTag2 = me.sourceTag;
                Intrinsics.checkNotNullParameter(sourceTag2, StringDecoder.decode(new byte[]{}, 17));
                Bundle newfInstant2 = new Bundle();
                newfInstant2.putInt(StringDecoder.decode(new byte[]{}, 149), position2);
                newfInstant2.putString(ByteStringDecoder.decode(new byte[]{}, 24), sourceTag2);
                fragment = new NewsMultiFragment();
                fragment.setArguments(newfInstant2);
            }
        }
        if (fragment != null) {
            // Called before the field is overwritten, so removal still sees the previously pending
            // fragment.
            me.removePendingFragment();
            me.pendingFragment = fragment;
            ((NewsBinding) me.getBinding()).contentView.setVisibility(View.GONE);
            FragmentSwitcher instance = FragmentSwitcher.INSTANCE;
            FragmentManager childFragmentManager = me.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, ByteStringDecoder.decode(new byte[]{}, 32));
            // Same container and empty tag as the DP widget swap, so each new choice replaces
            // whatever fragment the container held.
            instance.replaceFragment(childFragmentManager, fragment, Ids.container_layout, "");
            return;
        }
        ((NewsBinding) me.getBinding()).contentView.setVisibility(View.VISIBLE);
    }
}
