/*
 * Turns player events for one feed item into updates of a PlayerItem and into callbacks on its
 * page. Each handler reaches the page through player.holder cast to FeedPlayerHost. Display
 * changes (show, finish, resume) happen only when the page's currentSequence equals the sequence
 * given at construction, so events from a no-longer-current item still update player state but
 * leave the display alone. Where a handler fires a page callback, it does so last and only when
 * holder and callbacks are non-null.
 */
package app.draw.video.holder;

import com.bytedance.sdk.dp.core.view.DPDrawAdCommLayout;

import app.draw.video.data.ApiUrls;

public class VideoPlayListener implements ApiUrls.PlayerEvents {

        public final PlayerItem player;
        public final int sequence;

        public VideoPlayListener(PlayerItem player, int sequence) {
            this.player = player;
            this.sequence = sequence;
        }

        @Override
        public void onBufferUpdate(int percent, int quality) {
            // Buffer percent and quality are not used; the page is only told that buffering is
            // happening.
            BasePlayerItem.Callback host = player.holder;
            if (host != null && ((FeedPlayerHost) host).page.callbacks != null) {
                ((FeedPlayerHost) host).page.callbacks.onBuffering();
            }
        }

        @Override
        public void onPlayCompleted(ApiUrls item) {
            player.completed = true;
            // pendingCount counts completions: the first only marks it, the second reaches 2,
            // resets the count to 0, releases the session and hides the ad layout (8 is
            // View.GONE).
            player.pendingCount = player.pendingCount + 1;
            if (player.pendingCount >= 2) {
                player.pendingCount = 0;
                player.releaseSession();
                player.adLayout.setVisibility(8);
            }
            BasePlayerItem.Callback host = player.holder;
            if (host != null && ((FeedPlayerHost) host).page.currentSequence == sequence) {
                PlayerItem.showItem(player);
            }
            BasePlayerItem.Callback host2 = player.holder;
            if (host2 != null && ((FeedPlayerHost) host2).page.callbacks != null) {
                ((FeedPlayerHost) host2).page.callbacks.onCompleted();
            }
        }

        @Override
        public void onPlayPaused(ApiUrls item) {
            // Pausing stops updates and hands the ad loader to the host whether or not this item
            // is current.
            player.pauseUpdates();
            BasePlayerItem.Callback host = player.holder;
            if (host != null && ((FeedPlayerHost) host).page.currentSequence == sequence) {
                PlayerItem.finishItem(player);
            }
            BasePlayerItem.Callback host2 = player.holder;
            if (host2 != null) {
                ((FeedPlayerHost) host2).bindAdLoader(player.adLoader);
            }
            BasePlayerItem.Callback host3 = player.holder;
            if (host3 != null && ((FeedPlayerHost) host3).page.callbacks != null) {
                ((FeedPlayerHost) host3).page.callbacks.onPaused();
            }
        }

        @Override
        public void onPlayStarted(ApiUrls item) {
        }

        @Override
        public void onPlayResumed(ApiUrls item) {
            // resumePending tells onPlayStopped whether to resume or finish the item.
            player.resumePending = true;
            DPDrawAdCommLayout adLayout = player.adLayout;
            if (adLayout != null) {
                // The ad layout call and player rebinding run only when an ad layout exists.
                adLayout.ooO0oo();
                player.bindPlayer(item);
            }
            // After a completed play the flag is cleared at once instead of starting the next
            // step, so a later stop finishes the item.
            if (!player.completed) {
                player.startNext();
            } else {
                player.resumePending = false;
            }
            BasePlayerItem.Callback host = player.holder;
            if (host != null) {
                FeedPlayerCallbacks cb = ((FeedPlayerHost) host).page.callbacks;
                if (cb != null) { cb.onStarted(); }
            }
        }

        @Override
        public void onPlayStopped(ApiUrls item) {
            player.pauseUpdates();
            // The current item's player is released before the display is updated.
            if (player.currentItem != null) {
                player.releasePlayer(player.currentItem);
            }
            BasePlayerItem.Callback host = player.holder;
            if (host != null && ((FeedPlayerHost) host).page.currentSequence == sequence) {
                // With no resume in progress the item finishes; otherwise it resumes and the flag
                // is consumed so it applies once.
                if (!player.resumePending) {
                    PlayerItem.finishItem(player);
                } else {
                    PlayerItem.resumeItem(player);
                    player.resumePending = false;
                }
            }
            BasePlayerItem.Callback host2 = player.holder;
            if (host2 != null) {
                FeedPlayerCallbacks cb = ((FeedPlayerHost) host2).page.callbacks;
                // The stop handler reports onResumed to the page callbacks.
                if (cb != null) { cb.onResumed(); }
            }
        }

        @Override
        public void onProgressUpdate(long position, long duration) {
            // Position and duration are forwarded unchanged.
            PlayerItem.updateProgress(player, position, duration);
        }
    }
