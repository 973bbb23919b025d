/*
 * Holds the money-task dialog's views: the amount and tip texts, a submit button, a close text and
 * a cash progress layout, each found once by id in the constructor. Both inflate overloads and
 * bind build a new instance through that constructor, and bind expects a view already inflated
 * from this layout. With no variables to apply, executeBindings only clears the pending flag that
 * invalidateAll set.
 */
package app.lib.shared.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

import app.R;

/** Binding of the layout libcommon_dialog_money_task: holds its views by id. */
public class LibcommonDialogMoneyTaskBinding extends ViewDataBinding {

  public final TextView tvMoney;

  public final TextView tvTip;

  public final AppCompatButton btnSubmit;

  public final TextView btnClose;

  public final CashProgressLayout cashProgress;

  /**
   * -1L sets all 64 bits, so the object counts as dirty until the constructor's invalidateAll
   * replaces the value with 0x1.
   */
  private long mDirtyFlags = -1L;

  public LibcommonDialogMoneyTaskBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.tvMoney = root.findViewById(R.id.tv_money);
    this.tvTip = root.findViewById(R.id.tv_tip);
    this.btnSubmit = root.findViewById(R.id.btn_submit);
    this.btnClose = root.findViewById(R.id.btn_close);
    this.cashProgress = root.findViewById(R.id.cash_progress);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false tells the data-binding runtime that no variable id belongs to this layout,
    // so every setVariable call is ignored.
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

  public static LibcommonDialogMoneyTaskBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LibcommonDialogMoneyTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.libcommon_dialog_money_task, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new LibcommonDialogMoneyTaskBinding(null, view);
  }

  public static LibcommonDialogMoneyTaskBinding bind(View view) {
    return new LibcommonDialogMoneyTaskBinding(null, view);
  }
}
