/*
 * Turns a click on any view it is attached to into a CLICK status, sent with an empty string to
 * the stored AdEventCallback.
 */
package app.ad.logging;

import android.view.View;

import ad.impl.adapter.AdEventCallback;

public final class PanelClickListener implements View.OnClickListener {
    public final AdEventCallback panel;

    public PanelClickListener(AdEventCallback adEventCallback) {
        this.panel = adEventCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdEventCallback adEventCallback = this.panel;
        int i = NativeAdHolder.DEFAULT_INDEX;
        // A null callback makes the click a no-op instead of throwing NullPointerException.
        if (adEventCallback != null) {
            adEventCallback.dispatchStatus(com.vellafen.apiimpl.ad.entity.AdStatus.CLICK, "");
        }
    }
}
