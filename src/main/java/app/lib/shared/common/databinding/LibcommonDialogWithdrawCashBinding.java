/*
 * Holds the withdraw-cash dialog's views: title and tip texts, the withdraw button, a close view
 * and the withdraw progress layout. The constructor finds each one once by id and then calls
 * invalidateAll. Because the layout has no variables, the only state kept afterwards is a flag
 * that executeBindings clears.
 */
package app.lib.shared.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

import app.R;

/** Binding of the layout libcommon_dialog_withdraw_cash: holds its views by id. */
public class LibcommonDialogWithdrawCashBinding extends ViewDataBinding {

  public final TextView tvTitle;

  public final TextView tvTip;

  public final TextView btnWithdraw;

  /** The withdraw button under the name its click listener reads. */
  public final TextView btnCopy;

  public final View close;

  public final CashProgressLayout withdrawProgress;

  private long mDirtyFlags = -1L;

  public LibcommonDialogWithdrawCashBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.tvTitle = root.findViewById(R.id.tv_title);
    this.tvTip = root.findViewById(R.id.tv_tip);
    this.btnWithdraw = root.findViewById(R.id.btn_withdraw);
    // Both fields refer to the same TextView. A click listener set through btnCopy therefore
    // replaces one set through btnWithdraw, and the reverse, so only the last one assigned runs.
    this.btnCopy = this.btnWithdraw;
    this.close = root.findViewById(R.id.close);
    this.withdrawProgress = root.findViewById(R.id.withdraw_progress);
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

  public static LibcommonDialogWithdrawCashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LibcommonDialogWithdrawCashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The root argument only supplies layout parameters here. When attachToRoot is true the view
    // is added to root afterwards, so a null root fails in addView.
    View view = inflater.inflate(R.layout.libcommon_dialog_withdraw_cash, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new LibcommonDialogWithdrawCashBinding(null, view);
  }

  public static LibcommonDialogWithdrawCashBinding bind(View view) {
    return new LibcommonDialogWithdrawCashBinding(null, view);
  }
}
