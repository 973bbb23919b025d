// Stand-in for the vig embedded-ad SDK (com.vig.ads.embed), which is not served: it hands each ad container of a web
// page (an inner embed or the bottom box) to the display callback, with a Closeable that takes the ad away again.
package com.vig.ads.embed;

import android.view.View;
import android.view.ViewGroup;

import java.io.Closeable;
import java.lang.ref.WeakReference;

public class EmbedAdDisplayAdapter {
    public enum EmbedAdType {
        INNER_EMBED,
        BOTTOM_BOX
    }

    public interface EmbedAdDisplayCallback {
        void display(ViewGroup group, Closeable closeable, EmbedAdType type);
    }

    /** The container of the inner embedded ad, once the page has one. */
    public WeakReference<ViewGroup> tag;
    /** The container of the bottom box ad, once the page has one. */
    public WeakReference<ViewGroup> bottomBox;
    public EmbedAdDisplayCallback displayCallback;
    /** The page's JavaScript bridge, which places the inner container. */
    public Object jsBridge;

    public void attachAd(ViewGroup group, EmbedAdType type) {
        if (type == EmbedAdType.INNER_EMBED) {
            tag = new WeakReference<>(group);
        } else {
            bottomBox = new WeakReference<>(group);
        }
        group.setVisibility(View.VISIBLE);
        EmbedAdDisplayCallback callback = displayCallback;
        if (callback != null) {
            callback.display(group, () -> {
                group.removeAllViews();
                group.setVisibility(View.GONE);
            }, type);
        }
    }
}
