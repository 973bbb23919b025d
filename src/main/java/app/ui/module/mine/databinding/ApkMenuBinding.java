/*
 * Finds the arrow and icon views of the mine_item_menu_apk layout by id. It holds one item, set
 * through bind(item) and returned by getItem. The data-binding pass writes nothing to the views
 * and only clears the dirty bit.
 */
package app.ui.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.model.playlist.EmptyAttribute;

import app.ui.module.mine.R;

/** Binding of the layout mine_item_menu_apk: holds its views by id. */
public class ApkMenuBinding extends ViewDataBinding {

  public final ImageView arrow;

  public final ImageView wealthIcon;

  protected EmptyAttribute mItem;

  private long mDirtyFlags = -1L;

  public ApkMenuBinding(Object bindingComponent, View root) {
    // A local field count of 0 matches onFieldChange, which returns false for every change.
    super(bindingComponent, root, 0);
    this.arrow = root.findViewById(R.id.arrow);
    this.wealthIcon = root.findViewById(R.id.wealth_icon);
    invalidateAll();
  }

  public void bind(EmptyAttribute item) {
    this.mItem = item;
    synchronized (this) {
      // OR-ing in bit 1 marks a rebind as pending; requestRebind then schedules executeBindings,
      // which resets the flags to 0.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public EmptyAttribute getItem() {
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

  public static ApkMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ApkMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.mine_item_menu_apk, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ApkMenuBinding(null, view);
  }

  /**
   * Unlike bind(item), this static form inflates nothing: it looks up both ids inside a view that
   * is already inflated and returns a new binding over it.
   */
  public static ApkMenuBinding bind(View view) {
    return new ApkMenuBinding(null, view);
  }
}
