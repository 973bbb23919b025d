/*
 * Wraps the open-ad dialog layout: the constructor looks up the overlay, the ad container, a
 * placeholder and the close button once, and inflate or bind build it. Binding does no view work;
 * executeBindings only clears the dirty flag that construction set.
 */
package app.module.openad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.module.openad.R;

/** Binding of the layout open_dialog_ad: holds its views by id. */
public class OpenDialogAdBinding extends ViewDataBinding {

  public final View overlayView;

  /**
   * This is the only field typed as a ViewGroup (FrameLayout), so children can be added to it; the
   * other three are plain Views.
   */
  public final FrameLayout adContainer;

  public final View placeholder;

  public final View closeButton;

  private long mDirtyFlags = -1L;

  public OpenDialogAdBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.overlayView = root.findViewById(R.id.overlay_view);
    this.adContainer = root.findViewById(R.id.ad_container);
    this.placeholder = root.findViewById(R.id.placeholder);
    this.closeButton = root.findViewById(R.id.close_button);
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
    // Schedules a rebind in the base class; since executeBindings writes nothing, the only effect
    // is that the flag is cleared.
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

  public static OpenDialogAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OpenDialogAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.open_dialog_ad, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new OpenDialogAdBinding(null, view);
  }

  /**
   * Wraps a view inflated elsewhere, with no binding component.
   */
  public static OpenDialogAdBinding bind(View view) {
    return new OpenDialogAdBinding(null, view);
  }
}
