/*
 * Binds the lsc_layout_dialog_lockscreen_container layout for the lock screen dialog. The
 * constructor looks up the close, tip and entrance views and the FrameLayout container by id, then
 * calls invalidateAll so that a first rebind is requested. With no layout variables, setVariable
 * and onFieldChange always return false, and executeBindings does nothing but clear the dirty
 * flag.
 */
package app.lockscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.lockscreen.R;

/** Binding of the layout lsc_layout_dialog_lockscreen_container: holds its views by id. */
public class LscLayoutDialogLockscreenContainerBinding extends ViewDataBinding {

  public final View closeView;

  public final View tipView;

  public final View entranceView;

  public final FrameLayout container;

  private long mDirtyFlags = -1L;

  public LscLayoutDialogLockscreenContainerBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The lookups use the root view's own findViewById, so a field is null when the inflated
    // layout lacks that id.
    this.closeView = root.findViewById(R.id.close_view);
    this.tipView = root.findViewById(R.id.tip_view);
    this.entranceView = root.findViewById(R.id.entrance_view);
    this.container = root.findViewById(R.id.container);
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
    // True from construction until the next executeBindings, and true again after each
    // invalidateAll.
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

  public static LscLayoutDialogLockscreenContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LscLayoutDialogLockscreenContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflated with attachToRoot false and added to root by hand only when asked. A true flag with
    // a null root fails at addView.
    View view = inflater.inflate(R.layout.lsc_layout_dialog_lockscreen_container, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new LscLayoutDialogLockscreenContainerBinding(null, view);
  }

  public static LscLayoutDialogLockscreenContainerBinding bind(View view) {
    return new LscLayoutDialogLockscreenContainerBinding(null, view);
  }
}
