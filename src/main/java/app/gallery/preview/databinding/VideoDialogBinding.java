/*
 * Binds a dialog layout with a single VideoView, found by id in the constructor and exposed as a
 * final field. The binding plays nothing and sets nothing on the view; it accepts no variables and
 * observes no fields, and its rebind only clears the dirty flag set by invalidateAll.
 */
package app.gallery.preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import app.gallery.preview.R;

/** Binding of the layout cleanupx_dialog_video: holds its views by id. */
public class VideoDialogBinding extends ViewDataBinding {

  public final VideoView videoView;

  private long mDirtyFlags = -1L;

  public VideoDialogBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // This is null when the root has no video_view, and the field type requires that view to be a
    // VideoView.
    this.videoView = root.findViewById(R.id.video_view);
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
   * Builds the dialog content with no parent, so the caller must add it to a dialog or container.
   */
  public static VideoDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VideoDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanupx_dialog_video, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new VideoDialogBinding(null, view);
  }

  public static VideoDialogBinding bind(View view) {
    return new VideoDialogBinding(null, view);
  }
}
