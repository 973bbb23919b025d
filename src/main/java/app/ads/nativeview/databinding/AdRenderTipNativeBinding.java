/*
 * Exposes the image, title, click view and icon of the ad_render_tip_native layout, each found by
 * id once. The click view is typed as a plain View, so any view type in the layout fits it. No
 * variables are bound and no fields are observed, so a rebind only clears the dirty flag that
 * invalidateAll set.
 */
package app.ads.nativeview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ad.R;

/** Binding of the layout ad_render_tip_native: holds its views by id. */
public class AdRenderTipNativeBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final TextView titleView;

  public final View clickView;

  public final ImageView iconView;

  /**
   * Holds 1 while a rebind is pending and 0 after executeBindings; the initial -1 is overwritten
   * in the constructor.
   */
  private long mDirtyFlags = -1L;

  public AdRenderTipNativeBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.imageView = root.findViewById(R.id.image_view);
    this.titleView = root.findViewById(R.id.title_view);
    this.clickView = root.findViewById(R.id.click_view);
    this.iconView = root.findViewById(R.id.icon_view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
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

  public static AdRenderTipNativeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdRenderTipNativeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Root is passed with attach false so that it supplies the layout params; the view is added to
    // root only when attachToRoot is true.
    View view = inflater.inflate(R.layout.ad_render_tip_native, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new AdRenderTipNativeBinding(null, view);
  }

  public static AdRenderTipNativeBinding bind(View view) {
    return new AdRenderTipNativeBinding(null, view);
  }
}
