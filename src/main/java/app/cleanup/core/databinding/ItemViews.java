/*
 * Binds the cleanup_item_child_document row: its title, check box, select area, icon and info
 * views are found once by id and kept as fields for calling code to fill. With no layout variables
 * and no observed fields, rebinding writes nothing, and only the dirty flag moves from pending to
 * clear.
 */
package app.cleanup.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cleanup.core.R;

/** Binding of the layout cleanup_item_child_document: holds its views by id. */
public class ItemViews extends ViewDataBinding {

  public final TextView titleView;

  public final View checkBox;

  public final View selectView;

  public final ImageView iconView;

  public final TextView infoView;

  private long mDirtyFlags = -1L;

  /**
   * The 0 passed on is the count of locally observed fields. None are registered, which is why
   * onFieldChange simply returns false.
   */
  public ItemViews(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.titleView = root.findViewById(R.id.title_view);
    this.checkBox = root.findViewById(R.id.check_box);
    this.selectView = root.findViewById(R.id.select_view);
    this.iconView = root.findViewById(R.id.icon_view);
    this.infoView = root.findViewById(R.id.info_view);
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

  public static ItemViews inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated against root for its layout params but is not attached there. It is added
   * to root only when attachToRoot is true.
   */
  public static ItemViews inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanup_item_child_document, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ItemViews(null, view);
  }

  public static ItemViews bind(View view) {
    return new ItemViews(null, view);
  }
}
