package app.draw.video.holder;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPWidgetDrawParams;

import java.util.Map;

import dp.content.sdk.core.main.model.Feed;

/**
 * The draw page: the state its video pages read. It is shown in a support fragment or in a platform fragment, whichever
 * the host uses.
 */
public class DrawFragment {
    public Fragment supportFragment;
    public android.app.Fragment appFragment;
    public DPWidgetDrawParams drawParams;
    public String scene;
    public Map<String, Object> commonParams;
    public int fromType;
    /** The position of the current page. */
    public int currentPosition;
    /** The group the page was opened from, or 0. */
    public long rootGroupId;
    /** Why a video plays from the cache, when it does. */
    public String cachePlayReason;
    public DrawAdHelper adHelper;
    public DrawTaskHelper taskHelper;

    public boolean isSupportFragment() {
        return supportFragment != null;
    }

    /**
     * The offset of the pages' controls above the bottom of the screen, in dp: the widget's own offset where the draw is
     * embedded in a page (fromType 0); a draw opened as a page of its own fills the screen and has none.
     */
    public static float getBottomOffset(int fromType, int bottomOffset) {
        return fromType == 0 ? bottomOffset : 0.0F;
    }

    /** What the draw page does for its video pages; the page implements it. */
    public abstract static class ItemCallback implements DrawAdapter.ItemListener {
        public final DrawFragment fragment;

        public ItemCallback(DrawFragment fragment) {
            this.fragment = fragment;
        }

        /** The share button of this feed's page was tapped. */
        public abstract void onShareClick(View view, Feed feed);

        /** The current video showed its first frame. */
        public abstract void onRenderStart();

        /** The current video started playing. */
        public abstract void onVideoPlay(Feed feed);

        /** "cache_video" when the feed's video plays from the cache, else "online_video". */
        public abstract String getPlayType(Feed feed);

        /** The current video played to its end. */
        public abstract void onItemComplete(boolean auto);

        /** The context ads are shown in: the page's activity. */
        public Context getAdContext() {
            if (fragment.isSupportFragment()) {
                return fragment.supportFragment.getActivity();
            }
            return fragment.appFragment != null ? fragment.appFragment.getActivity() : null;
        }
    }
}
