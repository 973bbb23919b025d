/*
 * Binds the include_tip layout, whose single tip text view is found by id at construction. With no
 * variables or observed fields, the binding's only state is its dirty flag, cleared when a rebind
 * pass runs.
 */
package cn.app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.app.main.R;

/** Binding of the layout include_tip: holds its views by id. */
public class IncludeTipBinding extends ViewDataBinding {

  public final TextView tipText;

  private long mDirtyFlags = -1L;

  public IncludeTipBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.tipText = root.findViewById(R.id.tip_text);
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

  /**
   * True from construction until the first executeBindings, and again after each invalidateAll;
   * read under the same lock that guards every write.
   */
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

  public static IncludeTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.include_tip, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new IncludeTipBinding(null, view);
  }

  /**
   * Wraps a view inflated elsewhere, such as an include inside a parent layout; tipText is found
   * only if that view holds tip_text.
   */
  public static IncludeTipBinding bind(View view) {
    return new IncludeTipBinding(null, view);
  }
}
