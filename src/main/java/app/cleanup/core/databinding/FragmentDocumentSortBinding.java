/*
 * Holds the views of cleanup_fragment_document_sort_clean, found by id when the binding is made.
 * The list page's helpers cast a plain ViewDataBinding to this class to read emptyView, listView
 * and footerView, so that cast fails for a binding of any other layout. No variables or observed
 * fields exist, and the dirty flag only tracks whether the scheduled rebind has run.
 */
package app.cleanup.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cleanup.core.R;

/** Binding of the layout cleanup_fragment_document_sort_clean: holds its views by id. */
public class FragmentDocumentSortBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final View selectAll;

  public final View selectAllView;

  public final TextView countText;

  public final View emptyView;

  /**
   * This view is not looked up on its own: it is the same RecyclerView object as recyclerView, so
   * both names show and hide one view.
   */
  public final View listView;

  public final View footerView;

  private long mDirtyFlags = -1L;

  public FragmentDocumentSortBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // findViewById gives null for an id the layout lacks. A missing view therefore shows up later
    // as a null field, not here.
    this.recyclerView = root.findViewById(R.id.recycler_view);
    this.selectAll = root.findViewById(R.id.select_all);
    this.selectAllView = root.findViewById(R.id.select_all_view);
    this.countText = root.findViewById(R.id.count_text);
    this.emptyView = root.findViewById(R.id.empty_view);
    this.listView = this.recyclerView;
    this.footerView = root.findViewById(R.id.footer_view);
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

  public static FragmentDocumentSortBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDocumentSortBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanup_fragment_document_sort_clean, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new FragmentDocumentSortBinding(null, view);
  }

  public static FragmentDocumentSortBinding bind(View view) {
    return new FragmentDocumentSortBinding(null, view);
  }
}
