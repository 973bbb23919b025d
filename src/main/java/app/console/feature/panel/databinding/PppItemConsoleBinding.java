/*
 * Holds the views of one console row and writes its item's title and subtitle into them when a
 * rebind runs. setItem and invalidateAll set the dirty flag and request a rebind, executeBindings
 * clears it and copies the texts, and hasPendingBindings reports it in between. The static inflate
 * and bind forms wrap a new or existing row view.
 */
package app.console.feature.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.console.state.AbsConsoleFragment.ConsoleItem;

import app.console.feature.panel.R;

/** Binding of the layout ppp_item_console: holds its views by id. */
public class PppItemConsoleBinding extends ViewDataBinding {

  public final View itemContainer;

  public final TextView title;

  public final TextView subtitle;

  protected ConsoleItem mItem;

  /**
   * Starts at -1, with all bits set, so the binding counts as pending until its first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public PppItemConsoleBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.itemContainer = root.findViewById(R.id.item_container);
    this.title = root.findViewById(R.id.title);
    this.subtitle = root.findViewById(R.id.subtitle);
    invalidateAll();
  }

  public void setItem(ConsoleItem item) {
    this.mItem = item;
    // Changed under the binding's lock, the same lock that hasPendingBindings and executeBindings
    // use to read and clear the flag.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public ConsoleItem getItem() {
    return mItem;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is refused, so the item can only be set through setItem.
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
    // With no item set, the two texts keep whatever the inflated layout gave them.
    if (mItem != null) {
      title.setText(mItem.getTitle());
      subtitle.setText(mItem.getSubtitle());
    }
  }

  public static PppItemConsoleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PppItemConsoleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflated unattached and added by hand, so the binding's root is the row view itself;
    // attachToRoot true needs a non-null root.
    View view = inflater.inflate(R.layout.ppp_item_console, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new PppItemConsoleBinding(null, view);
  }

  public static PppItemConsoleBinding bind(View view) {
    return new PppItemConsoleBinding(null, view);
  }
}
