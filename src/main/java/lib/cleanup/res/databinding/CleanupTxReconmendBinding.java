/*
 * Binding for the recommend list layout that exposes only its RecyclerView. It has no variables or
 * observed fields. The dirty bit is set by invalidateAll, which the constructor calls before
 * scheduling a rebind, and cleared by executeBindings, which updates no view.
 */
package lib.cleanup.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lib.cleanup.res.R;

/** Binding of the layout cleanup_tx_reconmend: holds its views by id. */
public class CleanupTxReconmendBinding extends ViewDataBinding {

  /**
   * Taken from the root with findViewById, so the root must contain a view with the id
   * recycler_view.
   */
  public final RecyclerView recyclerView;

  private long mDirtyFlags = -1L;

  public CleanupTxReconmendBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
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
    // Schedules executeBindings instead of running it now; until that runs, hasPendingBindings
    // returns true.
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
      // The only work of a rebind is clearing the bit, so repeated calls are harmless.
      mDirtyFlags = 0;
    }
  }

  public static CleanupTxReconmendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CleanupTxReconmendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true a non-null root is required. The view is still inflated detached and
    // added afterwards.
    View view = inflater.inflate(R.layout.cleanup_tx_reconmend, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new CleanupTxReconmendBinding(null, view);
  }

  public static CleanupTxReconmendBinding bind(View view) {
    // Wraps a view that is already inflated. It must be this layout's root, or recycler_view is
    // looked up in the wrong tree.
    return new CleanupTxReconmendBinding(null, view);
  }
}
