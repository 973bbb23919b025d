/*
 * Binds the image clean fragment's layout. The constructor looks up its three views by id and
 * keeps them in final fields. The layout has no variables or observed fields, so a bind pass only
 * clears the dirty flag. Both inflate and bind go through the constructor.
 */
package app.clean.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.clean.cleanup.R;

/** Binding of the layout cleanup_fragment_img_clean: holds its views by id. */
public class CleanupFragmentImgCleanBinding extends ViewDataBinding {

  public final View actionView;

  public final View confirmView;

  public final FrameLayout fraContainer;

  /**
   * A nonzero value means a bind pass is pending. The constructor's invalidateAll sets it to 1,
   * and executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public CleanupFragmentImgCleanBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.actionView = root.findViewById(R.id.action_view);
    this.confirmView = root.findViewById(R.id.confirm_view);
    this.fraContainer = root.findViewById(R.id.fra_container);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable is handled, so every id is refused.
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

  public static CleanupFragmentImgCleanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CleanupFragmentImgCleanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The view is inflated unattached. With attachToRoot it is added to root afterwards, so root
    // must not be null in that case.
    View view = inflater.inflate(R.layout.cleanup_fragment_img_clean, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new CleanupFragmentImgCleanBinding(null, view);
  }

  public static CleanupFragmentImgCleanBinding bind(View view) {
    return new CleanupFragmentImgCleanBinding(null, view);
  }
}
