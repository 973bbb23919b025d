/*
 * Wraps the home list footer item, whose only view is the footer text found once in the
 * constructor; inflate builds it from the layout, and bind wraps an existing view. With no
 * variables, the binding cycle only clears the dirty flag set at construction.
 */
package app.modules.scenes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.modules.scenes.R;

/** Binding of the layout scenes_item_home_footer: holds its views by id. */
public class ScenesItemHomeFooterBinding extends ViewDataBinding {

  public final TextView footerText;

  /**
   * Starts at all bits set; invalidateAll sets it to 1 and executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;

  public ScenesItemHomeFooterBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.footerText = root.findViewById(R.id.footer_text);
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

  public static ScenesItemHomeFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the view to root by hand when attachToRoot is true, which then
   * needs a non-null root.
   */
  public static ScenesItemHomeFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.scenes_item_home_footer, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ScenesItemHomeFooterBinding(null, view);
  }

  /**
   * No binding component is passed.
   */
  public static ScenesItemHomeFooterBinding bind(View view) {
    return new ScenesItemHomeFooterBinding(null, view);
  }
}
