/*
 * Wraps the red-packet dialog layout: the constructor looks up the title, money, threshold and
 * action texts, the cancel view and the cash progress layout once. inflate and bind build it from
 * a new or an existing view. With no layout variables or observed fields, the binding cycle only
 * clears a dirty flag and never writes to a view.
 */
package app.module.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.R;

/** Binding of the layout libcommon_dialog_red_packet: holds its views by id. */
public class ListViewHolder extends ViewDataBinding {

  public final TextView titleText;

  public final TextView moneyText;

  /** The money text under the name the red-packet dialog's animation observer uses. */
  public final TextView tvContent;

  public final TextView thresholdText;

  public final TextView actionButton;

  public final View cancelView;

  /**
   * A custom progress view from the common widgets; like every field here, it is null when the
   * layout lacks its id.
   */
  public final com.mc.cpyr.lib_common.widgets.CashProgressLayout progressLayout;

  /**
   * Starts with all bits set; the constructor's invalidateAll makes it 1, and executeBindings
   * makes it 0.
   */
  private long mDirtyFlags = -1L;

  public ListViewHolder(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.titleText = root.findViewById(R.id.title_text);
    this.moneyText = root.findViewById(R.id.money_text);
    this.tvContent = this.moneyText;
    this.thresholdText = root.findViewById(R.id.threshold_text);
    this.actionButton = root.findViewById(R.id.action_button);
    this.cancelView = root.findViewById(R.id.cancel_view);
    this.progressLayout = root.findViewById(R.id.progress_layout);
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

  public static ListViewHolder inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given root only supplies layout parameters at inflation; it must be non-null when
   * attachToRoot is true, since the view is then added to it by hand.
   */
  public static ListViewHolder inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.libcommon_dialog_red_packet, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ListViewHolder(null, view);
  }

  public static ListViewHolder bind(View view) {
    return new ListViewHolder(null, view);
  }
}
