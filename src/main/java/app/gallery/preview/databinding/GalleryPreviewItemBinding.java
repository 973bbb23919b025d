/*
 * Binds one preview row: an image view and a badge view, looked up by id in the constructor. The
 * inflate overloads create the row from its layout and bind wraps a given view; all three build
 * through the constructor, which ends by marking the binding dirty so one rebind is scheduled.
 */
package app.gallery.preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.gallery.preview.R;

/** Binding of the layout cleanupx_item_gallery_preview: holds its views by id. */
public class GalleryPreviewItemBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final View badge;

  /**
   * Set to 1 by invalidateAll and to 0 by executeBindings, both under the binding's own lock, so
   * hasPendingBindings reads a consistent value across threads.
   */
  private long mDirtyFlags = -1L;

  public GalleryPreviewItemBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.imageView = root.findViewById(R.id.image_view);
    this.badge = root.findViewById(R.id.badge);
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
   * Inflates without a parent, so the row gets no layout parameters from a container.
   */
  public static GalleryPreviewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryPreviewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanupx_item_gallery_preview, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new GalleryPreviewItemBinding(null, view);
  }

  public static GalleryPreviewItemBinding bind(View view) {
    return new GalleryPreviewItemBinding(null, view);
  }
}
