/*
 * Wraps an inflated nf_fragment_scenes_task view. The constructor looks up the title text and the
 * task list once, then marks the binding dirty. The binding carries no variables or observed
 * fields, so its rebind pass only clears the dirty flag, and callers read the public view fields
 * directly.
 */
package app.ad.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ad.feed.R;

/** Binding of the layout nf_fragment_scenes_task: holds its views by id. */
public class SceneTaskBinding extends ViewDataBinding {

  public final TextView tvTitle;

  public final RecyclerView rvTask;

  /**
   * Starts at -1 so every bit reads dirty. The constructor's invalidateAll narrows it to 1, and
   * executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;

  public SceneTaskBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.tvTitle = root.findViewById(R.id.tv_title);
    this.rvTask = root.findViewById(R.id.rv_task);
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

  public static SceneTaskBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SceneTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The view is always inflated unattached, so the binding's root is the inflated view itself.
    // When attachToRoot is set, root must be non-null and the view is added to it afterwards.
    View view = inflater.inflate(R.layout.nf_fragment_scenes_task, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new SceneTaskBinding(null, view);
  }

  public static SceneTaskBinding bind(View view) {
    return new SceneTaskBinding(null, view);
  }
}
