/*
 * Wraps a host delay list item: the constructor looks up the icon, title, status, a progress view
 * and the order text once, and inflate or bind build it. The binding writes to no view;
 * executeBindings only clears the dirty flag that construction sets.
 */
package app.modules.scenes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.modules.scenes.R;

/** Binding of the layout scenes_item_host_delay: holds its views by id. */
public class ScenesItemHostDelayBinding extends ViewDataBinding {

  public final ImageView icon;

  public final TextView title;

  public final TextView status;

  /**
   * Typed as a plain View, so only View methods such as visibility apply without a cast.
   */
  public final View progress;

  public final TextView orderText;

  /**
   * Starts with all bits set; invalidateAll sets it to 1 and executeBindings to 0, and any
   * non-zero value counts as pending.
   */
  private long mDirtyFlags = -1L;

  public ScenesItemHostDelayBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.icon = root.findViewById(R.id.icon);
    this.title = root.findViewById(R.id.title);
    this.status = root.findViewById(R.id.status);
    this.progress = root.findViewById(R.id.progress);
    this.orderText = root.findViewById(R.id.order_text);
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

  public static ScenesItemHostDelayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given root shapes the layout parameters; attaching is done by hand and needs a non-null
   * root.
   */
  public static ScenesItemHostDelayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.scenes_item_host_delay, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ScenesItemHostDelayBinding(null, view);
  }

  public static ScenesItemHostDelayBinding bind(View view) {
    return new ScenesItemHostDelayBinding(null, view);
  }
}
