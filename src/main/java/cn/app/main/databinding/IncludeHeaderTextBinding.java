/*
 * Binds the include_header_text layout: its content and tip text views are looked up by id when
 * the binding is built. The binding holds no variables and observes no fields. Its only state is
 * the dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package cn.app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.app.main.R;

/** Binding of the layout include_header_text: holds its views by id. */
public class IncludeHeaderTextBinding extends ViewDataBinding {

  public final TextView contentText;

  public final TextView tipText;

  private long mDirtyFlags = -1L;

  public IncludeHeaderTextBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.contentText = root.findViewById(R.id.content_text);
    this.tipText = root.findViewById(R.id.tip_text);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * Sets the flag to 1 under the lock before requesting the rebind, so the pass that follows finds
   * work pending; the constructor calls this last, after both fields are assigned.
   */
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
   * Same as the three-argument inflate with a null root and attachToRoot false: the view comes
   * back detached.
   */
  public static IncludeHeaderTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeHeaderTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.include_header_text, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new IncludeHeaderTextBinding(null, view);
  }

  public static IncludeHeaderTextBinding bind(View view) {
    return new IncludeHeaderTextBinding(null, view);
  }
}
