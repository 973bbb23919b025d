/*
 * Wraps a scenes_fragment_task view and gives its name and path text views and its RecyclerView as
 * fields, found once at construction. No variables are declared, so setVariable rejects every id
 * and executeBindings only clears the dirty flag that invalidateAll set. Instances come from
 * inflate, which builds the view first, or from bind on a view inflated elsewhere.
 */
package app.scenes.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.scenes.core.R;

/** Binding of the layout scenes_fragment_task: holds its views by id. */
public class TaskBinding extends ViewDataBinding {

  public final TextView nameText;

  public final TextView pathText;

  public final RecyclerView recyclerView;

  private long mDirtyFlags = -1L;

  public TaskBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.nameText = root.findViewById(R.id.name_text);
    this.pathText = root.findViewById(R.id.path_text);
    this.recyclerView = root.findViewById(R.id.recycler_view);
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

  public static TaskBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated against root with attachToRoot false, so it takes layout params from
   * root, and is then added by hand. Root must be non-null when attachToRoot is true, since
   * addView is called on it.
   */
  public static TaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.scenes_fragment_task, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new TaskBinding(null, view);
  }

  public static TaskBinding bind(View view) {
    return new TaskBinding(null, view);
  }
}
