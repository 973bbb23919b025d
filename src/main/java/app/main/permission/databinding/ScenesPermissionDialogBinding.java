/*
 * Binds the scenes_permission_dialog layout. The constructor looks up the title and message texts
 * and the action and confirm buttons, all TextViews, by id, then requests a first rebind through
 * invalidateAll. No variables are bound, so setVariable and onFieldChange return false and
 * executeBindings only clears the dirty flag.
 */
package app.main.permission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.R;

/** Binding of the layout scenes_permission_dialog: holds its views by id. */
public class ScenesPermissionDialogBinding extends ViewDataBinding {

  public final TextView titleView;

  public final TextView messageView;

  public final TextView actionButton;

  public final TextView confirmButton;

  /**
   * Set to 1 by invalidateAll and to 0 by executeBindings, each time under the binding's own lock.
   * hasPendingBindings reads it under that same lock.
   */
  private long mDirtyFlags = -1L;

  public ScenesPermissionDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // A field is null when the inflated layout has no view with its id.
    this.titleView = root.findViewById(R.id.title_view);
    this.messageView = root.findViewById(R.id.message_view);
    this.actionButton = root.findViewById(R.id.action_button);
    this.confirmButton = root.findViewById(R.id.confirm_button);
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

  public static ScenesPermissionDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScenesPermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The view is inflated unattached whatever the flag says, then added to root by hand only when
    // attachToRoot is true. That case needs a non-null root.
    View view = inflater.inflate(R.layout.scenes_permission_dialog, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ScenesPermissionDialogBinding(null, view);
  }

  public static ScenesPermissionDialogBinding bind(View view) {
    return new ScenesPermissionDialogBinding(null, view);
  }
}
