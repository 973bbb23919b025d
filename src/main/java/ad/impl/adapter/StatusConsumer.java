/*
 * Turns each accept call into a status update on an AdBaseLoader, using the status, loader and key
 * fixed at construction. Forwarding to onStatusChanged depends on the status ordinal and on
 * per-event flags held by the loader. Because the flags live on the loader, duplicates are
 * suppressed across every StatusConsumer that shares it.
 */
package ad.impl.adapter;

import com.vellafen.apiimpl.ad.entity.AdStatus;

import app.model.Consumer;

import base.lang.check.Preconditions;
import strings.codec.ByteStringDecoder;
import strings.codec.StringDecoder;

public final class StatusConsumer implements Consumer {
    public final AdBaseLoader listener;
    public final AdStatus status;
    public final String key;

    public StatusConsumer(AdStatus adStatus, AdBaseLoader adCallback, String str) {
        this.status = adStatus;
        this.listener = adCallback;
        this.key = str;
    }

    @Override // app.model.Consumer
    public final void accept(Object obj) {
        AdStatus adStatus = this.status;
        AdBaseLoader adCallback = this.listener;
        String str = this.key;
        // A non-Boolean argument makes this cast throw ClassCastException before anything is
        // forwarded.
        Boolean bool = (Boolean) obj;

        // All three fields are checked before dispatch, so a null one fails here rather than
        // inside the loader.
        Preconditions.checkNotNull(adStatus, ByteStringDecoder.decode(new byte[]{}, 81));
        Preconditions.checkNotNull(adCallback, StringDecoder.decode(new byte[]{}, 39));
        Preconditions.checkNotNull(str, ByteStringDecoder.decode(new byte[]{}, 90));

        // Each status is forwarded only once; rewards are forwarded every time.
        switch (adStatus.ordinal()) {
            // compareAndSet from false to true succeeds for only one caller, so repeated or
            // concurrent deliveries of this status reach onStatusChanged at most once per loader.
            case 1:
                if (adCallback.loaded.compareAndSet(false, true)) {
                    adCallback.onStatusChanged(adStatus, str);
                    return;
                }
                return;
            case 2:
                if (adCallback.loadFailed.compareAndSet(false, true)) {
                    adCallback.onStatusChanged(adStatus, str);
                    return;
                }
                return;
            // Two ordinals share the destroyed flag: whichever comes first is forwarded and the
            // other is then dropped, e.g. 3 followed by 9 forwards only 3.
            case 3:
            case 9:
                if (adCallback.destroyed.compareAndSet(false, true)) {
                    adCallback.onStatusChanged(adStatus, str);
                    return;
                }
                return;
            case 4:
                if (adCallback.timedOut.compareAndSet(false, true)) {
                    adCallback.onStatusChanged(adStatus, str);
                    return;
                }
                return;
            // Ordinals 5 and 10 likewise share the shown flag, so only the first of either is
            // forwarded.
            case 5:
            case 10:
                if (adCallback.shown.compareAndSet(false, true)) {
                    adCallback.onStatusChanged(adStatus, str);
                    return;
                }
                return;
            case 6:
                // The rewarded flag is set without a compare, so its earlier value never blocks
                // forwarding.
                adCallback.rewarded.set(true);
                adCallback.onStatusChanged(adStatus, str);
                return;
            case 7:
                if (adCallback.clicked.compareAndSet(false, true)) {
                    adCallback.onStatusChanged(adStatus, str);
                    return;
                }
                return;
            case 8:
                if (adCallback.closed.compareAndSet(false, true)) {
                    adCallback.onStatusChanged(adStatus, str);
                    return;
                }
                return;
            case 11:
                if (adCallback.errored.compareAndSet(false, true)) {
                    adCallback.onStatusChanged(adStatus, str);
                    return;
                }
                return;
            // Ordinal 0 and any ordinal above 11 are ignored without touching a flag.
            default:
                return;
        }
    }
}
