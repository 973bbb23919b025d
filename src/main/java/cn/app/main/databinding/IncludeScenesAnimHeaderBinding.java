/*
 * Binds the include_scenes_anim_header layout: its description and status text views are found by
 * id in the constructor. No variable or observed field is taken. The dirty flag goes from -1 to 1
 * at construction, through invalidateAll, and to 0 when executeBindings runs.
 */
package cn.app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.app.main.R;

/** Binding of the layout include_scenes_anim_header: holds its views by id. */
public class IncludeScenesAnimHeaderBinding extends ViewDataBinding {

  public final TextView descText;

  public final TextView statusText;

  private long mDirtyFlags = -1L;

  /**
   * bindingComponent is passed to the base class unchanged; inflate and bind here always pass
   * null.
   */
  public IncludeScenesAnimHeaderBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.descText = root.findViewById(R.id.desc_text);
    this.statusText = root.findViewById(R.id.status_text);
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

  /**
   * No field is observed (the constructor declares 0 local fields), so no change ever triggers a
   * rebind.
   */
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

  public static IncludeScenesAnimHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * root supplies layout params only; the view is added to root by hand, and only when
   * attachToRoot is true.
   */
  public static IncludeScenesAnimHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.include_scenes_anim_header, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new IncludeScenesAnimHeaderBinding(null, view);
  }

  public static IncludeScenesAnimHeaderBinding bind(View view) {
    return new IncludeScenesAnimHeaderBinding(null, view);
  }
}
