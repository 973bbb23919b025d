// Stand-in for the VIMedia ad SDK (com.vimedia.ad.nat.NativeData), which is not served: the self-rendered material
// of a placeholder ad. Its media view is one solid shape with the word "Ad"; a click on it or on the views the app
// registers is reported as the ad's click.
package com.vimedia.ad.nat;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.vimedia.ad.common.ADParam;

import java.util.List;

import standin.PlaceholderAd;

public class NativeData {
    public String mIconUrl;
    public Bitmap mLogoBitmap;
    public List<String> mImageList;

    private final ADParam adParam;
    private View mediaView;

    public NativeData(ADParam adParam) {
        this.adParam = adParam;
    }

    /** The title. */
    public String ooO0oo() {
        return "Ad";
    }

    /** The description. */
    public String o00OOO() {
        return "";
    }

    /** The text of the action button. */
    public String oO0oOo00() {
        return null;
    }

    public String getRenderType() {
        return "";
    }

    /** The media view. */
    public View ooo0OoO() {
        if (mediaView == null) {
            mediaView = PlaceholderAd.create(PlaceholderAd.context());
            mediaView.setOnClickListener(v -> click());
        }
        return mediaView;
    }

    /** Renders the ad into the container and makes the given views report clicks. */
    public void o00ooO00(ViewGroup container, List<View> clickViews, ViewGroup.LayoutParams layoutParams) {
        View media = ooo0OoO();
        if (media.getParent() == null) {
            container.addView(media, layoutParams);
        }
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> click());
            }
        }
        adParam.onADShow();
    }

    private void click() {
        adParam.onClicked();
    }
}
