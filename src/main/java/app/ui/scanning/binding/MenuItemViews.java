/*
 * Finds a title text and an icon in the cleanup_item_menu_chara layout by id and keeps them in
 * final fields. It takes no variables and observes nothing, so its rebind pass only clears a dirty
 * flag.
 */
package app.ui.scanning.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.R;

/** Binding of the layout cleanup_item_menu_chara: holds its views by id. */
public class MenuItemViews extends ViewDataBinding {

  public final TextView titleView;

  public final ImageView iconView;

  private long mDirtyFlags = -1L;

  public MenuItemViews(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.titleView = root.findViewById(R.id.title_view);
    this.iconView = root.findViewById(R.id.icon_view);
    // Sets the dirty flag to 1 and asks for a rebind, so hasPendingBindings reads true until the
    // first pass clears it.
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

  public static MenuItemViews inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MenuItemViews inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The view is inflated with attach false and added by hand only when asked; with attachToRoot
    // true the root must not be null.
    View view = inflater.inflate(R.layout.cleanup_item_menu_chara, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new MenuItemViews(null, view);
  }

  public static MenuItemViews bind(View view) {
    return new MenuItemViews(null, view);
  }
}
