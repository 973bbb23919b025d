/*
 * Wraps the root of the layout cleanupx_dialog_album without holding any child views, so callers
 * reach children only through the root. It binds nothing: setVariable refuses every id, and
 * executeBindings clears the dirty flag that invalidateAll sets.
 */
package app.gallery.preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.gallery.preview.R;

/** Binding of the layout cleanupx_dialog_album: holds its views by id. */
public class AlbumDialogBinding extends ViewDataBinding {

  private long mDirtyFlags = -1L;

  /**
   * There are no findViewById calls here: the constructor only registers the root with zero
   * observable fields and marks the binding dirty.
   */
  public AlbumDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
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

  public static AlbumDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AlbumDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates detached and adds the view only when asked, so root may be null only when
    // attachToRoot is false.
    View view = inflater.inflate(R.layout.cleanupx_dialog_album, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new AlbumDialogBinding(null, view);
  }

  public static AlbumDialogBinding bind(View view) {
    return new AlbumDialogBinding(null, view);
  }
}
