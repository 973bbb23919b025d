/*
 * Looks up five views of the gallery screen once, in the constructor, and keeps them in final
 * fields; inflate and bind both end in that constructor. The binding carries no variables or
 * observed fields, so its dirty flag only records that a rebind was asked for, and executeBindings
 * just clears it.
 */
package app.gallery.preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.preview.R;

/** Binding of the layout cleanupx_activity_gallery: holds its views by id. */
public class GalleryActivityBinding extends ViewDataBinding {

  public final View closeButton;

  public final RecyclerView recyclerView;

  public final RecyclerView thumbnailList;

  public final TextView sizeText;

  public final RecyclerView albumList;

  /**
   * Starts at -1, but the constructor's call to invalidateAll sets it to 1 at once; any non-zero
   * value counts as pending.
   */
  private long mDirtyFlags = -1L;

  public GalleryActivityBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.closeButton = root.findViewById(R.id.close_button);
    this.recyclerView = root.findViewById(R.id.recycler_view);
    this.thumbnailList = root.findViewById(R.id.thumbnail_list);
    this.sizeText = root.findViewById(R.id.size_text);
    this.albumList = root.findViewById(R.id.album_list);
    // Marks the binding dirty and schedules a rebind, so hasPendingBindings answers true until
    // executeBindings has run.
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

  public static GalleryActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflated with attachToRoot false, so root only supplies layout parameters; when attachToRoot
    // is true, root must be non-null, because the next lines add the view to it by hand.
    View view = inflater.inflate(R.layout.cleanupx_activity_gallery, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new GalleryActivityBinding(null, view);
  }

  public static GalleryActivityBinding bind(View view) {
    return new GalleryActivityBinding(null, view);
  }
}
