/*
 * Wraps the inflated dazibao_item_guide_first tree and exposes its one image view. The layout has
 * no variables: setVariable refuses every id, and executeBindings sets nothing and only clears the
 * dirty flag that invalidateAll raises.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.R;

/** Binding of the layout dazibao_item_guide_first: holds its views by id. */
public class DazibaoItemGuideFirstBinding extends ViewDataBinding {

  public final ImageView ivImage;

  private long mDirtyFlags = -1L;

  public DazibaoItemGuideFirstBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // This is null when the tree has no view with that id.
    this.ivImage = root.findViewById(R.id.iv_image);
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

  /**
   * With no parent, the inflated view gets no layout parameters from one; the three-argument form
   * with a root supplies them.
   */
  public static DazibaoItemGuideFirstBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DazibaoItemGuideFirstBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.dazibao_item_guide_first, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new DazibaoItemGuideFirstBinding(null, view);
  }

  /**
   * Each call builds a new binding around view; it never returns one already tied to it.
   */
  public static DazibaoItemGuideFirstBinding bind(View view) {
    return new DazibaoItemGuideFirstBinding(null, view);
  }
}
