// Stand-in for AndroidX Media2 (androidx.media2:media2-player), which the registry here does not serve:
// a player that holds its item and state; nothing is decoded (there is no media on the JVM host).
package androidx.media2.player;

import android.content.Context;

import androidx.media2.common.UriMediaItem;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.ResolvableFuture;

public class MediaPlayer implements AutoCloseable {
    public static final int PLAYER_STATE_IDLE = 0;
    public static final int PLAYER_STATE_PAUSED = 1;
    public static final int PLAYER_STATE_PLAYING = 2;

    private UriMediaItem item;
    private int state = PLAYER_STATE_IDLE;

    public MediaPlayer(Context context) {
    }

    public ListenableFuture<Integer> setMediaItem(UriMediaItem item) {
        this.item = item;
        return done();
    }

    public UriMediaItem getCurrentMediaItem() {
        return item;
    }

    public ListenableFuture<Integer> prepare() {
        state = PLAYER_STATE_PAUSED;
        return done();
    }

    public ListenableFuture<Integer> play() {
        state = PLAYER_STATE_PLAYING;
        return done();
    }

    public ListenableFuture<Integer> pause() {
        state = PLAYER_STATE_PAUSED;
        return done();
    }

    public int getPlayerState() {
        return state;
    }

    @Override
    public void close() {
        state = PLAYER_STATE_IDLE;
        item = null;
    }

    private static ListenableFuture<Integer> done() {
        ResolvableFuture<Integer> future = ResolvableFuture.create();
        future.set(0);
        return future;
    }
}
