/*
 * Holds the views of one home menu row: icon, title, description and divider. It has no variables
 * and writes nothing into them, so the code that owns the binding fills the views.
 */
package app.core.cleanup.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.core.cleanup.home.R;

/** Binding of the layout cleanup_item_menu_home: holds its views by id. */
public class ScanningMenuBinding extends ViewDataBinding {

  public final ImageView icon;

  public final TextView title;

  public final TextView description;

  public final View divider;

  /**
   * Starts at -1 so the binding counts as pending until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ScanningMenuBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.icon = root.findViewById(R.id.icon);
    this.title = root.findViewById(R.id.title);
    this.description = root.findViewById(R.id.description);
    this.divider = root.findViewById(R.id.divider);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x1 is ever set; hasPendingBindings reads it under this same lock.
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
    // Only clears the flag, since no binding expression sets any view here.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  public static ScanningMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScanningMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflated unattached and added by hand, so the returned binding wraps the row and not root;
    // attachToRoot true needs a non-null root.
    View view = inflater.inflate(R.layout.cleanup_item_menu_home, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ScanningMenuBinding(null, view);
  }

  public static ScanningMenuBinding bind(View view) {
    return new ScanningMenuBinding(null, view);
  }
}
