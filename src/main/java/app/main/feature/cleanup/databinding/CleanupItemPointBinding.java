/*
 * Binds the cleanup_item_point layout, a row with an action button, an icon, a title and content
 * text. The constructor looks up the four views by id and calls invalidateAll to request a first
 * rebind. The layout has no variables, so setVariable and onFieldChange return false and
 * executeBindings only resets the dirty flag; the views' contents are set through the public
 * fields.
 */
package app.main.feature.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.main.feature.cleanup.R;

/** Binding of the layout cleanup_item_point: holds its views by id. */
public class CleanupItemPointBinding extends ViewDataBinding {

  public final TextView btnAction;

  public final ImageView ivIcon;

  public final TextView tvTitle;

  public final TextView tvContent;

  /**
   * Holds -1 until the constructor's invalidateAll sets it to 1. hasPendingBindings reports true
   * until executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;

  public CleanupItemPointBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The field btnAction is looked up under the id fixit_btn, whose name does not match the
    // field's.
    this.btnAction = root.findViewById(R.id.fixit_btn);
    this.ivIcon = root.findViewById(R.id.iv_icon);
    this.tvTitle = root.findViewById(R.id.tv_title);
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

  public static CleanupItemPointBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CleanupItemPointBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Always inflates unattached and adds the view to root only when attachToRoot is true, which
    // then needs a non-null root.
    View view = inflater.inflate(R.layout.cleanup_item_point, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new CleanupItemPointBinding(null, view);
  }

  public static CleanupItemPointBinding bind(View view) {
    return new CleanupItemPointBinding(null, view);
  }
}
