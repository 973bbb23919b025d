/*
 * Gives typed access to the media frame, image, title and description of the ad_render_news_native
 * layout, found by id in the constructor. setVariable and onFieldChange both return false, so this
 * binding carries no data of its own. Its dirty flag only records that a rebind was requested and
 * is cleared when executeBindings runs.
 */
package app.ads.nativeview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ad.R;

/** Binding of the layout ad_render_news_native: holds its views by id. */
public class AdRenderNewsNativeBinding extends ViewDataBinding {

  public final FrameLayout mediaContainer;

  public final ImageView imageView;

  public final TextView titleView;

  public final TextView descriptionView;

  private long mDirtyFlags = -1L;

  public AdRenderNewsNativeBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.mediaContainer = root.findViewById(R.id.media_container);
    this.imageView = root.findViewById(R.id.image_view);
    this.titleView = root.findViewById(R.id.title_view);
    this.descriptionView = root.findViewById(R.id.description_view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    // The lock guards the flag across threads; requestRebind is called only after the lock is
    // released.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings, since the constructor sets the flag
    // to 1.
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  public static AdRenderNewsNativeBinding inflate(LayoutInflater inflater) {
    // A null root with false means the inflated view gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static AdRenderNewsNativeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.ad_render_news_native, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new AdRenderNewsNativeBinding(null, view);
  }

  public static AdRenderNewsNativeBinding bind(View view) {
    return new AdRenderNewsNativeBinding(null, view);
  }
}
