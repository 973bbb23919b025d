/*
 * Holds the check icon, name and size text views of cleanup_item_junk_classify, looked up by id
 * when the binding is constructed or bound. Calling code sets these views directly. The layout has
 * no variables, so setVariable turns down every id and rebinding only clears the dirty flag.
 */
package app.cleanup.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cleanup.core.R;

/** Binding of the layout cleanup_item_junk_classify: holds its views by id. */
public class JunkClassifyBinding extends ViewDataBinding {

  public final ImageView ivCheck;

  public final TextView tvName;

  public final TextView tvSize;

  private long mDirtyFlags = -1L;

  public JunkClassifyBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.ivCheck = root.findViewById(R.id.iv_check);
    this.tvName = root.findViewById(R.id.tv_name);
    this.tvSize = root.findViewById(R.id.tv_size);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * Marks the binding dirty and asks for a rebind on the next frame. The constructor calls it, so
   * a new binding reports pending bindings until that rebind runs.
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

  public static JunkClassifyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JunkClassifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanup_item_junk_classify, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new JunkClassifyBinding(null, view);
  }

  /**
   * Wraps an already inflated view; nothing is inflated or attached.
   */
  public static JunkClassifyBinding bind(View view) {
    return new JunkClassifyBinding(null, view);
  }
}
