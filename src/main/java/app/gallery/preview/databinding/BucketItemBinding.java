/*
 * Gives the views of the layout cleanupx_item_bucket: an empty view, a cover frame with its image,
 * a name text and a selected view, all found by id when built. Nothing is bound through data
 * binding, and a rebind only clears the dirty flag, so these fields are filled directly.
 */
package app.gallery.preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.gallery.preview.R;

/** Binding of the layout cleanupx_item_bucket: holds its views by id. */
public class BucketItemBinding extends ViewDataBinding {

  /**
   * emptyView and selectedView are typed as plain View, so only View methods such as setVisibility
   * are available on them without a cast.
   */
  public final View emptyView;

  public final FrameLayout coverLayout;

  public final ImageView ivCover;

  public final TextView tvName;

  public final View selectedView;

  private long mDirtyFlags = -1L;

  public BucketItemBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.emptyView = root.findViewById(R.id.empty_view);
    this.coverLayout = root.findViewById(R.id.cover_layout);
    this.ivCover = root.findViewById(R.id.iv_cover);
    this.tvName = root.findViewById(R.id.tv_name);
    this.selectedView = root.findViewById(R.id.selected_view);
    // Sets the dirty flag to 1 and requests a rebind, which for this binding changes no view.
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

  public static BucketItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null root with attachToRoot true makes addView throw a NullPointerException.
   */
  public static BucketItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanupx_item_bucket, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new BucketItemBinding(null, view);
  }

  public static BucketItemBinding bind(View view) {
    return new BucketItemBinding(null, view);
  }
}
