/*
 * Binds the cleanup_item_media_catogry layout, keeping its arrow icon, header view and title view
 * as found by id. The fields are set at construction and never reassigned. Since nothing is bound
 * through variables, executeBindings only resets the dirty flag, under the same lock that
 * invalidateAll and hasPendingBindings use.
 */
package app.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cleanup.R;

/** Binding of the layout cleanup_item_media_catogry: holds its views by id. */
public class CategoryItemHolder extends ViewDataBinding {

  public final ImageView arrowIcon;

  public final View headerView;

  public final TextView titleView;

  /**
   * -1 sets every bit, and that value lasts only until the constructor's invalidateAll stores 1.
   */
  private long mDirtyFlags = -1L;

  public CategoryItemHolder(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.arrowIcon = root.findViewById(R.id.arrow_icon);
    this.headerView = root.findViewById(R.id.header_view);
    this.titleView = root.findViewById(R.id.title_view);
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

  public static CategoryItemHolder inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot true, root must not be null, because the view is added to it by addView.
   * With false, root only supplies layout params.
   */
  public static CategoryItemHolder inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanup_item_media_catogry, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new CategoryItemHolder(null, view);
  }

  public static CategoryItemHolder bind(View view) {
    return new CategoryItemHolder(null, view);
  }
}
