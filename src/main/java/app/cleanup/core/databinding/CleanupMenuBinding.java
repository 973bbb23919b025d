/*
 * Wraps an inflated or existing cleanup_item_menu view and looks up its icon, title, action and
 * description views once, at construction. The layout binds no variables and observes no fields,
 * so the rebind cycle only moves a dirty flag: construction marks it, the next frame's
 * executeBindings clears it, and nothing is written to the views.
 */
package app.cleanup.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cleanup.core.R;

/** Binding of the layout cleanup_item_menu: holds its views by id. */
public class CleanupMenuBinding extends ViewDataBinding {

  public final ImageView ivIcon;

  public final TextView tvTitle;

  public final TextView tvAction;

  public final TextView tvDesc;

  /**
   * All bits are set until the constructor's invalidateAll replaces the value with 1.
   * executeBindings resets it to 0, which hasPendingBindings reports as nothing pending.
   */
  private long mDirtyFlags = -1L;

  public CleanupMenuBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.ivIcon = root.findViewById(R.id.iv_icon);
    this.tvTitle = root.findViewById(R.id.tv_title);
    this.tvAction = root.findViewById(R.id.tv_action);
    this.tvDesc = root.findViewById(R.id.tv_desc);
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

  public static CleanupMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * root must be non-null when attachToRoot is true. The inflater gets it only for layout params,
   * and the view is added to it by hand.
   */
  public static CleanupMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanup_item_menu, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new CleanupMenuBinding(null, view);
  }

  public static CleanupMenuBinding bind(View view) {
    return new CleanupMenuBinding(null, view);
  }
}
