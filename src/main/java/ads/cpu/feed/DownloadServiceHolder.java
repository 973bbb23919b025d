/*
 * Consumer that, when handed a ViewSnapshot, registers the snapshot's anchor view and its top and
 * bottom views with the stored ad data so interactions on them are tracked.
 */
package ads.cpu.feed;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import app.data.news.FeedItem;
import app.ui.session.ViewSnapshot;
import app.model.Consumer;

public final class DownloadServiceHolder implements Consumer {
    public final IBasicCPUData cpuData;
    public final FeedItem sessionInfo;

    public DownloadServiceHolder(final IBasicCPUData cpuData, final FeedItem sessionInfo) {
        this.cpuData = cpuData;
        this.sessionInfo = sessionInfo;
    }

    @Override
    public final void accept(final Object o) {
        final IBasicCPUData cpuData = this.cpuData;
        final FeedItem sessionInfo = this.sessionInfo;
        final ViewSnapshot viewSnapshot = (ViewSnapshot)o;
        // The click listener gets the anchor's context, the snapshot key and the stored FeedItem,
        // tying clicks to this item; a non-ViewSnapshot argument fails at the cast above.
        cpuData.registerViewForInteraction(viewSnapshot.anchor, viewSnapshot.topViews, viewSnapshot.bottomViews, new FeedAdListeners.ClickListener(viewSnapshot.anchor.getContext(), viewSnapshot.key, sessionInfo));
    }
}
