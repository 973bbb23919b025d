/*
 * Shows one hot-word item in the text view of the inflated dazibao__item_search_keys tree. setItem
 * stores the item, marks the binding dirty and requests a rebind; executeBindings then clears the
 * flag and copies the item's text into keyView. The item can only be set through setItem, because
 * setVariable refuses every variable id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.search.view.adapter.HotwordItem;

import app.R;

/** Binding of the layout dazibao__item_search_keys: holds its views by id. */
public class ItemSearchKeysBinding extends ViewDataBinding {

  public final TextView keyView;

  /**
   * Null until setItem is called; getItem returns whatever was last set, including null.
   */
  protected HotwordItem mItem;

  private long mDirtyFlags = -1L;

  public ItemSearchKeysBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.keyView = root.findViewById(R.id.key_view);
    invalidateAll();
  }

  public void setItem(HotwordItem item) {
    this.mItem = item;
    synchronized (this) {
      // executeBindings reads mItem only when it runs, so several setItem calls before it leave
      // only the last item's text shown.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public HotwordItem getItem() {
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
    // A null item leaves keyView's current text in place, so a reused row keeps the text it showed
    // before.
    if (mItem != null) {
      keyView.setText(mItem.getText());
    }
  }

  public static ItemSearchKeysBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSearchKeysBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.dazibao__item_search_keys, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ItemSearchKeysBinding(null, view);
  }

  public static ItemSearchKeysBinding bind(View view) {
    return new ItemSearchKeysBinding(null, view);
  }
}
