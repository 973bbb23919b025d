/*
 * Holds the two views of the single_media_ad layout, found by id once at construction. No
 * variables or observed fields are bound, so the binding's only state is a dirty flag that
 * invalidateAll sets and executeBindings clears. Instances come from either inflate form or from
 * bind on a view that is already inflated.
 */
package app.ad.render.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ad.R;

/** Binding of the layout single_media_ad: holds its views by id. */
public class SingleMediaAdBinding extends ViewDataBinding {

  public final FrameLayout mediaContainer;

  public final ImageView imageView;

  /**
   * Starts at -1, but the constructor's invalidateAll sets it to 1 at once; any nonzero value
   * means a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public SingleMediaAdBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.mediaContainer = root.findViewById(R.id.media_container);
    this.imageView = root.findViewById(R.id.image_view);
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

  public static SingleMediaAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SingleMediaAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates without attaching, so root only supplies layout params; with attachToRoot true,
    // root must be non-null or addView throws.
    View view = inflater.inflate(R.layout.single_media_ad, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new SingleMediaAdBinding(null, view);
  }

  public static SingleMediaAdBinding bind(View view) {
    return new SingleMediaAdBinding(null, view);
  }
}
