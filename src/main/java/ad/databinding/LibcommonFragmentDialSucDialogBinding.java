/*
 * Holds one dialog layout's views, looked up by id, and tracks whether a rebind is pending. The
 * inflate and bind factories both end in the constructor, which fills every view field and then
 * calls invalidateAll, so each new binding starts with a rebind requested. The dirty flag is the
 * only state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it,
 * each under the instance's lock.
 */
package ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

import ad.R;

/** Binding of the layout libcommon_fragment_dial_suc_dialog: holds its views by id. */
public class LibcommonFragmentDialSucDialogBinding extends ViewDataBinding {

  public final MySelfGoldView goldView;

  public final View close;

  public final TextView multiplierText;

  public final TextView goldText;

  public final TextView awardButton;

  public final ConstraintLayout contentLayout;

  public final FrameLayout adContainer;

  public final TextView countdownText;

  public final TextView closeButton;

  /**
   * Starts at -1, with every bit set, so the binding counts as pending before the constructor's
   * invalidateAll narrows the flag to one bit.
   */
  private long mDirtyFlags = -1L;

  public LibcommonFragmentDialSucDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // findViewById gives null for an id that the root does not contain, so a field can be null
    // when bind is handed a view of another layout.
    this.goldView = root.findViewById(R.id.gold_view);
    this.close = root.findViewById(R.id.close);
    this.multiplierText = root.findViewById(R.id.multiplier_text);
    this.goldText = root.findViewById(R.id.gold_text);
    this.awardButton = root.findViewById(R.id.award_button);
    this.contentLayout = root.findViewById(R.id.content_layout);
    this.adContainer = root.findViewById(R.id.ad_container);
    this.countdownText = root.findViewById(R.id.countdown_text);
    this.closeButton = root.findViewById(R.id.close_button);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This binding declares no variables, so it refuses every variable id with false.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // The flag is set before requestRebind, so a hasPendingBindings check made in between already
    // reports true.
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
    // No observable fields are bound, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is pushed to the views; executing only clears the flag, which turns
      // hasPendingBindings false.
      mDirtyFlags = 0;
    }
  }

  public static LibcommonFragmentDialSucDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LibcommonFragmentDialSucDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The view is always inflated unattached and added by hand afterwards, so attachToRoot needs a
    // non-null root, or addView throws.
    View view = inflater.inflate(R.layout.libcommon_fragment_dial_suc_dialog, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new LibcommonFragmentDialSucDialogBinding(null, view);
  }

  public static LibcommonFragmentDialSucDialogBinding bind(View view) {
    return new LibcommonFragmentDialSucDialogBinding(null, view);
  }
}
