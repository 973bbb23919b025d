/*
 * Binds a confirm dialog with two alternative mode layouts, both FrameLayouts, plus text buttons,
 * title and message texts, count texts and a FrameLayout ad container. All ten views are found by
 * id once in the constructor and exposed as final fields. Nothing here chooses which mode layout
 * is shown, since the binding sets no view state. Rebinding only clears the dirty flag.
 */
package app.gallery.preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.gallery.preview.R;

/** Binding of the layout cleanupx_dialog_recycled_confirm: holds its views by id. */
public class RecycledConfirmDialogBinding2 extends ViewDataBinding {

  /**
   * firstModeLayout and secondModeLayout are separate containers in the same layout; both are
   * looked up whichever one is visible.
   */
  public final FrameLayout firstModeLayout;

  public final FrameLayout secondModeLayout;

  public final TextView dismissButton;

  public final TextView viewButton;

  public final TextView cancelButton;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView countTitleText;

  public final TextView countMessageText;

  /**
   * The view under ad_container must be a FrameLayout; any other view type makes the constructor's
   * cast fail.
   */
  public final FrameLayout adContainer;

  private long mDirtyFlags = -1L;

  public RecycledConfirmDialogBinding2(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.firstModeLayout = root.findViewById(R.id.first_mode_layout);
    this.secondModeLayout = root.findViewById(R.id.second_mode_layout);
    this.dismissButton = root.findViewById(R.id.dismiss_button);
    this.viewButton = root.findViewById(R.id.view_button);
    this.cancelButton = root.findViewById(R.id.cancel_button);
    this.titleText = root.findViewById(R.id.title_text);
    this.messageText = root.findViewById(R.id.message_text);
    this.countTitleText = root.findViewById(R.id.count_title_text);
    this.countMessageText = root.findViewById(R.id.count_message_text);
    this.adContainer = root.findViewById(R.id.ad_container);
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

  public static RecycledConfirmDialogBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecycledConfirmDialogBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanupx_dialog_recycled_confirm, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new RecycledConfirmDialogBinding2(null, view);
  }

  /**
   * Used when the dialog view already exists; its tree must hold all ten ids for every field to be
   * set.
   */
  public static RecycledConfirmDialogBinding2 bind(View view) {
    return new RecycledConfirmDialogBinding2(null, view);
  }
}
