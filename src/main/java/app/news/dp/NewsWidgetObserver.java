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

import o00000oO.oOo0oooo.o00OOO.o00oO0o;

import oOOO0O0.oO00oO0o.ooOoo000_2;
import oOOO0O0.oOoOoooo.ooO0oo.o0o0O_2;

import strings.codec.StringDecoder;

public final class NewsWidgetObserver implements ooOoo000_2 {
    public final NewsFragment host;

    public NewsWidgetObserver(NewsFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object t) {
        NewsFragment me = this.host;
        Boolean it = (Boolean) t;
        NewsFragment.Companion companion = NewsFragment.Companion;
        o00oO0o.o00ooO00(me, StringDecoder.decode(new byte[]{}, 29));
        if (BuilderDecoder.decodeFlag(new byte[]{}, 12, it)) {
            ((NewsLayoutHolder) me.getBinding()).contentView.setVisibility(View.GONE);
            NewsConfig vm = (NewsConfig) me.getViewModel();
            int resolvePosition = me.position;
            Objects.requireNonNull(vm);
            Fragment fragment = null;
            if (resolvePosition == 1) {
                IDPWidget createNewsOneTab = DPSdk.factory().createNewsOneTab(vm.buildParams());
                o00oO0o.ooO0oo(createNewsOneTab, ByteStringDecoder.decode(new byte[]{}, 207));
                fragment = createNewsOneTab.getFragment();
            } else {
                IDPWidget createNewsTabs = DPSdk.factory().createNewsTabs(vm.buildParams());
                o00oO0o.ooO0oo(createNewsTabs, StringDecoder.decode(new byte[]{}, 181));
                fragment = createNewsTabs.getFragment();
            }
            o00oO0o.ooO0oo(fragment, StringDecoder.decode(new byte[]{}, 189));
            FragmentSwitcher instance = FragmentSwitcher.INSTANCE;
            o0o0O_2 childFragmentManager = me.getChildFragmentManager();
            o00oO0o.ooO0oo(childFragmentManager, ByteStringDecoder.decode(new byte[]{}, 140));
            instance.replaceFragment(childFragmentManager, fragment, Ids.container_layout, "");
            return;
        }
        DpSdkInitializer instance2 = DpSdkInitializer.INSTANCE;
        Context requireContext = me.requireContext();
        o00oO0o.ooO0oo(requireContext, StringDecoder.decode(new byte[]{}, 255));
        DpSdkInitializer.init(requireContext);
    }
}
