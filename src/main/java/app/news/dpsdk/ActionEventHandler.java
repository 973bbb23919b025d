/*
 * Routes ad results to lifecycle callbacks by status. The enum ordinal picks onStart for 3, onStop
 * for 4 and onBind for 7, and each call gets the stored activity and the result's data cast to an
 * ad request. Any other status, or a null listener, does nothing.
 */
package app.news.dpsdk;

import androidx.fragment.app.FragmentActivity;

import app.ad.model.AdResult;
import app.ad.request.AdRequest;
import app.ui.session.LifecycleCallbacks;
import app.model.Consumer;
import strings.codec.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ActionEventHandler implements Consumer<AdResult<AdRequest>> {

    public final LifecycleCallbacks listener;
    public final FragmentActivity activity;

    public ActionEventHandler(LifecycleCallbacks act, FragmentActivity view) {
        this.listener = act;
        this.activity = view;
    }

    @Override
    public final void accept(AdResult<AdRequest> o) {
        LifecycleCallbacks publisher = listener;
        FragmentActivity managerRef = activity;
        AdResult adResult = (AdResult) o;
        // Throws before any dispatch if the stored activity is null.
        Intrinsics.checkNotNullParameter(managerRef, StringDecoder.decode(new byte[]{}, 71));
        // Routing depends on enum declaration order, so reordering the status constants changes
        // which callback runs.
        int ordinal = adResult.status.ordinal();
        if (ordinal != 3) {
            if (ordinal != 4) {
                if (ordinal == 7 && publisher != null) {
                    publisher.onBind(managerRef, (AdRequest) adResult.data);
                }
            } else if (publisher != null) {
                publisher.onStop(managerRef, (AdRequest) adResult.data);
            }
        } else if (publisher != null) {
            publisher.onStart(managerRef, (AdRequest) adResult.data);
        }
    }
}
