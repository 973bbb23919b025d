/*
 * Wraps the layout ul_layout_unlock_red_pack_plus, giving its two ad containers and close button
 * as fields found by id at construction. No data flows through binding: setVariable rejects each
 * id, onFieldChange reports no change, and executeBindings only resets the dirty flag, so the
 * views are driven directly through the fields.
 */
package app.feature.unlock.ui.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.R;

/** Binding of the layout ul_layout_unlock_red_pack_plus: holds its views by id. */
public class UlLayoutUnlockRedPackPlusBinding extends ViewDataBinding {

  public final FrameLayout firstAdContainer;

  public final FrameLayout secondAdContainer;

  public final TextView closeButton;

  /**
   * After construction only bit 1 is used, and any nonzero value means a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public UlLayoutUnlockRedPackPlusBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.firstAdContainer = root.findViewById(R.id.first_ad_container);
    this.secondAdContainer = root.findViewById(R.id.second_ad_container);
    this.closeButton = root.findViewById(R.id.close_button);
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

  /**
   * Short form that inflates with no parent and does not attach.
   */
  public static UlLayoutUnlockRedPackPlusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UlLayoutUnlockRedPackPlusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.ul_layout_unlock_red_pack_plus, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new UlLayoutUnlockRedPackPlusBinding(null, view);
  }

  /**
   * Wraps a view inflated elsewhere. The ids must exist in it, or the matching fields stay null.
   */
  public static UlLayoutUnlockRedPackPlusBinding bind(View view) {
    return new UlLayoutUnlockRedPackPlusBinding(null, view);
  }
}
