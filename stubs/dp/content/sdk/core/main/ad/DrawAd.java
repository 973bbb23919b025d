// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.ad), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. A draw ad: the placeholder ad (one solid shape with the word "Ad"); its showing and a click on it are reported to the interaction listener.
package dp.content.sdk.core.main.ad;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import dp.content.sdk.core.main.model.Feed;
import standin.PlaceholderAd;

public class DrawAd {
    /** Told when the ad is shown and when it is clicked. */
    public interface InteractionListener {
        void onAdShow();

        void onAdClicked();
    }

    private final Feed feed;
    private final Map<String, Object> extraParams = new HashMap<>();
    private InteractionListener listener;
    private View view;

    public DrawAd(Feed feed) {
        this.feed = feed;
    }

    public Feed getFeed() {
        return feed;
    }

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    public View getView() {
        if (view == null) {
            view = PlaceholderAd.create(PlaceholderAd.context());
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
        }
        return view;
    }

    public void show(Context context) {
        getView().setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public void hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void destroy() {
        hide();
        listener = null;
        view = null;
    }
}
