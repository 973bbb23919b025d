// Stand-in for the media observer that the ad layer names androidx.media.MediaObserver (with AndroidX Media2,
// which the registry here does not serve): it pauses the player when its owner pauses and closes it when the
// owner is destroyed.
package androidx.media;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media2.player.MediaPlayer;

public class MediaObserver implements LifecycleEventObserver {
    private final MediaPlayer player;

    public MediaObserver(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            player.pause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            player.close();
        }
    }
}
