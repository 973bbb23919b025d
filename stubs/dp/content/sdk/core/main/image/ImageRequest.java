// Stand-in for the ByteDance DP content SDK's internals (dp.content.sdk.core.main.image), which are not served; the app's draw-video
// holder (app.draw.video.holder) calls them. An image request: with no network here, the target shows the placeholder.
package dp.content.sdk.core.main.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageRequest {
    /** Told whether the image was set. */
    public interface Callback {
        void onResult(boolean success);
    }

    public static final class Options {
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
        public int width;
        public int height;

        public void resize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public final String url;
    public final Options options = new Options();
    public boolean roundAsCircle;
    private Object tag;
    private int placeholder;
    private boolean centerCrop;

    public ImageRequest(String url) {
        this.url = url;
    }

    public ImageRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public ImageRequest placeholder(int resId) {
        this.placeholder = resId;
        return this;
    }

    public ImageRequest centerCrop() {
        this.centerCrop = true;
        return this;
    }

    public void into(ImageView target, Callback callback) {
        if (target == null) {
            return;
        }
        if (centerCrop) {
            target.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (placeholder != 0) {
            target.setImageResource(placeholder);
        }
        if (callback != null) {
            callback.onResult(false);
        }
    }
}
