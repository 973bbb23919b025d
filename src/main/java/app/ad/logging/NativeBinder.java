/*
 * Binds the held NativeData to a ViewGroup and a List, both received as ResultCallback arguments,
 * by calling o00ooO00 with new FrameLayout.LayoutParams.
 */
package app.ad.logging;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.ad.nat.NativeData;

import java.util.List;

import app.model.ResultCallback;

import base.lang.check.Preconditions;
import strings.codec.StringDecoder;

public final class NativeBinder implements ResultCallback {
    public final NativeData nativeData;

    public NativeBinder(NativeData nativeData) {
        this.nativeData = nativeData;
    }

    @Override // app.model.ResultCallback
    public final void onResult(Object obj, Object obj2) {
        NativeData nativeData = this.nativeData;
        ViewGroup viewGroup = (ViewGroup) obj;
        List list = (List) obj2;
        int i = NativeAdHolder.DEFAULT_INDEX;

        // Only the held NativeData is checked; the ViewGroup and List are passed on as received.
        Preconditions.checkNotNull(nativeData, StringDecoder.decode(new byte[]{}, 161));
        // A width and height of -1 equal ViewGroup.LayoutParams.MATCH_PARENT.
        nativeData.o00ooO00(viewGroup, list, new FrameLayout.LayoutParams(-1, -1));
    }
}
