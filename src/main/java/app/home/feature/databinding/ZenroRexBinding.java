/*
 * Wraps an inflated cleanup_item_junk_detail_parent row: an icon found under the id item_check_iv
 * and a label. setEntry stores a ConfigEntry, sets the dirty bit and schedules a rebind.
 * executeBindings clears the bit without touching the views, so the entry is only kept for
 * getEntry.
 */
package app.home.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.config2.ConfigEntry;

import app.home.R;

/** Binding of the layout cleanup_item_junk_detail_parent: holds its views by id. */
public class ZenroRexBinding extends ViewDataBinding {

  public final ImageView icon;

  public final TextView label;

  protected ConfigEntry mEntry;

  private long mDirtyFlags = -1L;

  public ZenroRexBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The field named icon is looked up by item_check_iv, not by an icon id.
    this.icon = root.findViewById(R.id.item_check_iv);
    this.label = root.findViewById(R.id.label);
    invalidateAll();
  }

  /**
   * The entry is assigned outside the lock, so only the flag update is guarded. setVariable does
   * not route to this setter.
   */
  public void setEntry(ConfigEntry entry) {
    this.mEntry = entry;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public ConfigEntry getEntry() {
    return mEntry;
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

  public static ZenroRexBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenroRexBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanup_item_junk_detail_parent, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ZenroRexBinding(null, view);
  }

  /**
   * Wraps a view already inflated from this layout. No cast is made, so its root can be any view
   * type.
   */
  public static ZenroRexBinding bind(View view) {
    return new ZenroRexBinding(null, view);
  }
}
