/*
 * Binds one page of the recycle bin list: title and header texts, the list itself, a select-all
 * icon, a selected count and a checkbox, and four state views (empty, loading, error, content).
 * Each is found once by id in the constructor. The binding keeps no state of its own beyond the
 * dirty flag, so nothing here switches between the state views.
 */
package app.gallery.preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.preview.R;

/** Binding of the layout cleanupx_fragment_recycled: holds its views by id. */
public class RecycledFragmentBinding extends ViewDataBinding {

  public final TextView tvTitle;

  public final TextView tvHeader;

  public final RecyclerView recyclerView;

  public final ImageView ivSelectAll;

  /**
   * The four state views are plain View fields, so only visibility and other View members can be
   * reached without a cast.
   */
  public final View emptyView;

  public final View loadingView;

  public final View errorView;

  public final View contentView;

  public final TextView selectedCount;

  public final View checkbox;

  private long mDirtyFlags = -1L;

  public RecycledFragmentBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.tvTitle = root.findViewById(R.id.tv_title);
    this.tvHeader = root.findViewById(R.id.tv_header);
    // The id name matches the gallery screen's list, but findViewById searches only this root's
    // tree, so the two bindings never pick up each other's view.
    this.recyclerView = root.findViewById(R.id.recycler_view);
    this.ivSelectAll = root.findViewById(R.id.iv_select_all);
    this.emptyView = root.findViewById(R.id.empty_view);
    this.loadingView = root.findViewById(R.id.loading_view);
    this.errorView = root.findViewById(R.id.error_view);
    this.contentView = root.findViewById(R.id.content_view);
    this.selectedCount = root.findViewById(R.id.selected_count);
    this.checkbox = root.findViewById(R.id.checkbox);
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

  public static RecycledFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and added by hand when attachToRoot is true; root must
   * then be non-null.
   */
  public static RecycledFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanupx_fragment_recycled, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new RecycledFragmentBinding(null, view);
  }

  public static RecycledFragmentBinding bind(View view) {
    return new RecycledFragmentBinding(null, view);
  }
}
