/*
 * Keeps a feed page's session field in step with session attach and detach events, acting only
 * when the session is a PlayerSessionManager.
 */
package app.draw.video.holder;

import app.draw.video.player.Source2;

public class PlayerBindListener implements PlayerSessionManager.SessionListener {

    public final FeedPlayerHost session;

    public PlayerBindListener(FeedPlayerHost session) {
        this.session = session;
    }

    @Override
    public void onSessionAttached(Source2 session) {
        // Any other Source2 type is ignored, and a new attach replaces whatever manager the page
        // held before.
        if (session instanceof PlayerSessionManager) { this.session.page.session = (PlayerSessionManager) session; }
    }

    @Override
    public void onSessionDetached(Source2 session) {
        if (session instanceof PlayerSessionManager) {
            FeedPlayerPage page = this.session.page;
            // Only the stored manager clears the page's session when it detaches.
            if (page.session != null && page.session == session) { page.session = null; }
        }
    }
}
