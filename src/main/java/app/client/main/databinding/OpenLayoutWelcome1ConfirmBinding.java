/*
 * Holds the consent layout's three text views (agree, disagree and content), which the constructor
 * finds by id. With no binding variables, setVariable refuses every id and executeBindings only
 * clears the dirty flag. The caller therefore sets the texts and click handlers itself on the
 * public fields.
 */
package app.client.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.client.main.R;

/** Binding of the layout open_layout_welcome1_confirm: holds its views by id. */
public class OpenLayoutWelcome1ConfirmBinding extends ViewDataBinding {

  public final TextView btnAgree;

  public final TextView btnDisagree;

  public final TextView tvContent;

  /**
   * Starts with all bits set, and invalidateAll in the constructor then sets it to 1. Either way,
   * hasPendingBindings is true until the first executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;

  public OpenLayoutWelcome1ConfirmBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.btnAgree = root.findViewById(R.id.btn_agree);
    this.btnDisagree = root.findViewById(R.id.btn_disagree);
    this.tvContent = root.findViewById(R.id.tv_content);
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

  public static OpenLayoutWelcome1ConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the view itself, so with attachToRoot true a null root
   * fails at addView.
   */
  public static OpenLayoutWelcome1ConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.open_layout_welcome1_confirm, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new OpenLayoutWelcome1ConfirmBinding(null, view);
  }

  public static OpenLayoutWelcome1ConfirmBinding bind(View view) {
    return new OpenLayoutWelcome1ConfirmBinding(null, view);
  }
}
