/*
 * Binds one LinkData to an icon, a name and a description in the layout
 * open_item_welcome_permission. setItem stores the item, marks bit 1 dirty and asks for a rebind.
 * executeBindings then clears the flags and copies the item's fields into the views. setVariable
 * accepts no id, so the item can be set only through setItem.
 */
package app.feature.open.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.text.links.LinkData;

import app.feature.open.R;

/** Binding of the layout open_item_welcome_permission: holds its views by id. */
public class ListViewHolder extends ViewDataBinding {

  public final ImageView ivIcon;

  public final TextView tvName;

  public final TextView tvDesc;

  protected LinkData mItem;

  /**
   * Set to 1 by the constructor's invalidateAll, so the first executeBindings fills the views if
   * an item has been set by then.
   */
  private long mDirtyFlags = -1L;

  public ListViewHolder(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.ivIcon = root.findViewById(R.id.iv_icon);
    this.tvName = root.findViewById(R.id.tv_name);
    this.tvDesc = root.findViewById(R.id.tv_desc);
    invalidateAll();
  }

  public void setItem(LinkData item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public LinkData getItem() {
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
    // A null item leaves the views as they were, so clearing the item does not blank them.
    if (mItem != null) {
      // getTargetId is passed as a drawable resource id, and getBackingUrl is shown as the
      // description text.
      ivIcon.setImageResource(mItem.getTargetId());
      tvName.setText(mItem.getDisplayText());
      tvDesc.setText(mItem.getBackingUrl());
    }
  }

  public static ListViewHolder inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListViewHolder inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.open_item_welcome_permission, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ListViewHolder(null, view);
  }

  public static ListViewHolder bind(View view) {
    return new ListViewHolder(null, view);
  }
}
