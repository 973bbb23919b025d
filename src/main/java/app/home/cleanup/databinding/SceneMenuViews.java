/*
 * Wraps an inflated scenes_item_menu_jump row. The constructor looks up the three child views,
 * takes the root itself as the container, and marks the binding dirty. bind stores an item and
 * schedules a rebind. executeBindings only clears the dirty flag, so nothing in this class writes
 * the item into the views. The static inflate and bind methods build the binding.
 */
package app.home.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.R;

/** Binding of the layout scenes_item_menu_jump: holds its views by id. */
public class SceneMenuViews extends ViewDataBinding {

  public final TextView nameView;

  public final ImageView iconView;

  public final TextView descView;

  public final LinearLayout container;

  protected Object mItem;

  private long mDirtyFlags = -1L;

  public SceneMenuViews(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.nameView = root.findViewById(R.id.name_view);
    this.iconView = root.findViewById(R.id.icon_view);
    this.descView = root.findViewById(R.id.desc_view);
    // The root must itself be a LinearLayout, or this cast throws ClassCastException, both through
    // inflate and through bind(View).
    this.container = (LinearLayout) root;
    invalidateAll();
  }

  /**
   * An argument whose static type is View resolves to the static bind(View) instead. That builds a
   * new binding rather than storing the argument as the item.
   */
  public void bind(Object item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public Object getItem() {
    return mItem;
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

  public static SceneMenuViews inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SceneMenuViews inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.scenes_item_menu_jump, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new SceneMenuViews(null, view);
  }

  public static SceneMenuViews bind(View view) {
    return new SceneMenuViews(null, view);
  }
}
