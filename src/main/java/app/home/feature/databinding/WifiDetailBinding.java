/*
 * Wraps an inflated scenes_item_wifi_device_detail row with one title view, looked up once in the
 * constructor. The binding has no variables, so its dirty flag only records whether the rebind
 * scheduled by invalidateAll has run yet.
 */
package app.home.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.R;

/** Binding of the layout scenes_item_wifi_device_detail: holds its views by id. */
public class WifiDetailBinding extends ViewDataBinding {

  public final TextView title;

  private long mDirtyFlags = -1L;

  public WifiDetailBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.title = root.findViewById(R.id.title);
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
    // Reads under the same lock that invalidateAll and executeBindings write under, so a call from
    // another thread sees the latest flag.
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

  public static WifiDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WifiDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflating unattached and then calling addView keeps the returned view as the row itself,
    // whereas letting the inflater attach would return root.
    View view = inflater.inflate(R.layout.scenes_item_wifi_device_detail, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new WifiDetailBinding(null, view);
  }

  public static WifiDetailBinding bind(View view) {
    return new WifiDetailBinding(null, view);
  }
}
