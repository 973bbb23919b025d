/*
 * Holds the recycler view and two text views of the layout cleanup_fragment_point, found by id
 * once when built. No variables are bound, so setVariable rejects every id and executeBindings
 * only clears the dirty flag that invalidateAll sets. hasPendingBindings reads that flag under the
 * same lock. Instances come from the inflate overloads or from bind on an already inflated view.
 */
package app.feature.cleanup.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.feature.cleanup.main.R;

/** Binding of the layout cleanup_fragment_point: holds its views by id. */
public class CleanupFragmentPointBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final TextView tvCount;

  public final TextView tvDesc;

  private long mDirtyFlags = -1L;

  public CleanupFragmentPointBinding(Object bindingComponent, View root) {
    // Zero local observable fields, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0);
    this.recyclerView = root.findViewById(R.id.recycler_view);
    this.tvCount = root.findViewById(R.id.tv_count);
    this.tvDesc = root.findViewById(R.id.tv_desc);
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

  public static CleanupFragmentPointBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CleanupFragmentPointBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The view is inflated detached and added by hand. Asking to attach with a null root makes
    // addView throw a NullPointerException.
    View view = inflater.inflate(R.layout.cleanup_fragment_point, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new CleanupFragmentPointBinding(null, view);
  }

  public static CleanupFragmentPointBinding bind(View view) {
    return new CleanupFragmentPointBinding(null, view);
  }
}
