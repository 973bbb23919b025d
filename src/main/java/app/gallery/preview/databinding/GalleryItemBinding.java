/*
 * Holds the thumbnail image and overlay view of one gallery list row, found by id when the binding
 * is built from an inflated or existing view. setVariable answers false and no fields are
 * observed, so a rebind only clears the dirty flag.
 */
package app.gallery.preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.gallery.preview.R;

/** Binding of the layout cleanupx_item_gallery: holds its views by id. */
public class GalleryItemBinding extends ViewDataBinding {

  public final ImageView thumb;

  public final View overlay;

  private long mDirtyFlags = -1L;

  public GalleryItemBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.thumb = root.findViewById(R.id.thumb);
    this.overlay = root.findViewById(R.id.overlay);
    // If the root lacks either id, findViewById leaves that field null; this call then flags the
    // binding dirty and requests a rebind.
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

  public static GalleryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanupx_item_gallery, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new GalleryItemBinding(null, view);
  }

  /**
   * Wraps a view inflated elsewhere; it must come from this row layout for thumb and overlay to be
   * found.
   */
  public static GalleryItemBinding bind(View view) {
    return new GalleryItemBinding(null, view);
  }
}
