/*
 * Finds four views of the mine_item_menu_detail layout by id and writes an item's name and value
 * into two of them. bind(item) stores the item and requests a rebind, and the data-binding pass
 * then copies both strings, so the text appears when that pass runs.
 */
package app.ui.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.playlist.Attribute;

import app.ui.module.mine.R;

/** Binding of the layout mine_item_menu_detail: holds its views by id. */
public class DetailMenuBinding extends ViewDataBinding {

  public final FrameLayout container;

  public final ImageView avatar;

  public final TextView name;

  public final TextView value;

  protected Attribute mItem;

  private long mDirtyFlags = -1L;

  public DetailMenuBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.container = root.findViewById(R.id.container);
    this.avatar = root.findViewById(R.id.avatar);
    this.name = root.findViewById(R.id.name);
    this.value = root.findViewById(R.id.value);
    invalidateAll();
  }

  public void bind(Attribute item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public Attribute getItem() {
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
    // Clearing before reading mItem means a bind made during the pass raises the flag again and
    // gets a pass of its own.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // With no item yet, as after construction, the views keep their layout text; any later pass,
    // from bind or invalidateAll, rewrites both fields from the current item.
    if (mItem != null) {
      name.setText(mItem.getName());
      value.setText(mItem.getValue());
    }
  }

  public static DetailMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DetailMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.mine_item_menu_detail, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new DetailMenuBinding(null, view);
  }

  public static DetailMenuBinding bind(View view) {
    return new DetailMenuBinding(null, view);
  }
}
