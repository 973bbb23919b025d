/*
 * Holds the gift dialog layout's six views, looked up by id, and a dirty flag for pending rebinds.
 * Every instance comes from the constructor, through inflate or bind, and the constructor ends
 * with invalidateAll. The flag is the only shared state, and it is read and written under the
 * instance's lock.
 */
package ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

import ad.R;

/** Binding of the layout libcommon_fragment_gift_big_dialog: holds its views by id. */
public class LibcommonFragmentGiftBigDialogBinding extends ViewDataBinding {

  public final MySelfGoldView goldView;

  public final TextView goldText;

  public final TextView dismissButton;

  public final TextView confirmButton;

  public final FrameLayout adContainer;

  public final TextView countText;

  /**
   * At -1 every bit is set, so the binding reports pending work until invalidateAll narrows the
   * flag to 1.
   */
  private long mDirtyFlags = -1L;

  public LibcommonFragmentGiftBigDialogBinding(Object bindingComponent, View root) {
    // The third argument is zero because the layout binds no observable fields.
    super(bindingComponent, root, 0);
    this.goldView = root.findViewById(R.id.gold_view);
    this.goldText = root.findViewById(R.id.gold_text);
    this.dismissButton = root.findViewById(R.id.dismiss_button);
    this.confirmButton = root.findViewById(R.id.confirm_button);
    this.adContainer = root.findViewById(R.id.ad_container);
    this.countText = root.findViewById(R.id.count_text);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist in this layout, so any id is rejected.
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
    // Clearing the flag is the whole rebind; the views get no bound values.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  public static LibcommonFragmentGiftBigDialogBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root element's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  public static LibcommonFragmentGiftBigDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflation never attaches; with attachToRoot the view is added afterwards, and a null root
    // then throws.
    View view = inflater.inflate(R.layout.libcommon_fragment_gift_big_dialog, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new LibcommonFragmentGiftBigDialogBinding(null, view);
  }

  public static LibcommonFragmentGiftBigDialogBinding bind(View view) {
    return new LibcommonFragmentGiftBigDialogBinding(null, view);
  }
}
