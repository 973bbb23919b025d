/*
 * Holds the background image, icon and title views of cleanupx_tools_item_menu, looked up by id at
 * construction. The binding declares no layout variables and observes no fields, so callers fill
 * the views themselves. The rebind it schedules only clears the dirty flag.
 */
package app.cleanup.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cleanup.main.R;

/** Binding of the layout cleanupx_tools_item_menu: holds its views by id. */
public class ToolMenuItemBinding extends ViewDataBinding {

  public final ImageView ivBg;

  public final ImageView ivIcon;

  public final TextView tvTitle;

  private long mDirtyFlags = -1L;

  public ToolMenuItemBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.ivBg = root.findViewById(R.id.iv_bg);
    this.ivIcon = root.findViewById(R.id.iv_icon);
    this.tvTitle = root.findViewById(R.id.tv_title);
    invalidateAll();
  }

  /**
   * Returns false for every id, telling callers that the layout has no variable to take the value.
   */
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

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not turned into layout
   * params.
   */
  public static ToolMenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanupx_tools_item_menu, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ToolMenuItemBinding(null, view);
  }

  public static ToolMenuItemBinding bind(View view) {
    return new ToolMenuItemBinding(null, view);
  }
}
