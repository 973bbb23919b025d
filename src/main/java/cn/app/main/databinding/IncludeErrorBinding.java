/*
 * Binds the include_error layout: the error view, the retry text view and the empty view are found
 * by id once, at construction. With no variables or observed fields, a rebind pass does nothing
 * but clear the dirty flag. invalidateAll sets that flag to 1, and executeBindings resets it to 0.
 */
package cn.app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.app.main.R;

/** Binding of the layout include_error: holds its views by id. */
public class IncludeErrorBinding extends ViewDataBinding {

  public final View errorView;

  public final TextView retryButton;

  public final View emptyView;

  private long mDirtyFlags = -1L;

  public IncludeErrorBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // findViewById gives null when the inflated view holds no view with this id.
    this.errorView = root.findViewById(R.id.error_view);
    this.retryButton = root.findViewById(R.id.retry_button);
    this.emptyView = root.findViewById(R.id.empty_view);
    invalidateAll();
  }

  /**
   * Every variable id is rejected with false, as the binding declares none.
   */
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
   * Inflates with no parent and leaves the view detached, so LayoutInflater ignores the root
   * view's layout_ attributes.
   */
  public static IncludeErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.include_error, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new IncludeErrorBinding(null, view);
  }

  public static IncludeErrorBinding bind(View view) {
    return new IncludeErrorBinding(null, view);
  }
}
