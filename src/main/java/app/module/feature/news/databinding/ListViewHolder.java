/*
 * Wraps the single news list layout: the constructor looks up the refresh layout and the list and
 * binds the included error layout, and inflate or bind are the ways to build it. The layout has no
 * variables, so binding only moves a dirty flag from pending to clear.
 */
package app.module.feature.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import cn.app.main.databinding.IncludeErrorBinding;

import app.module.feature.news.R;

/** Binding of the layout news_fragment_news_single: holds its views by id. */
public class ListViewHolder extends ViewDataBinding {

  public final XSwipeRefreshLayout swipeRefreshLayout;

  public final IncludeErrorBinding errorLayout;

  public final RecyclerView recyclerView;

  public final XSwipeRefreshLayout refreshLayout;

  public final IncludeErrorBinding emptyPage;

  /**
   * Starts with every bit set; invalidateAll sets it to 1 and executeBindings sets it to 0, and
   * hasPendingBindings treats any non-zero value as pending.
   */
  private long mDirtyFlags = -1L;

  public ListViewHolder(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
    this.errorLayout = IncludeErrorBinding.bind(root.findViewById(R.id.error_layout));
    this.recyclerView = root.findViewById(R.id.recycler_view);
    // This looks up the same id as the line above, so refreshLayout and swipeRefreshLayout hold
    // one view.
    this.refreshLayout = root.findViewById(R.id.swipe_refresh_layout);
    // This binds the same error_layout view as errorLayout, so both fields wrap one set of
    // included views.
    this.emptyPage = IncludeErrorBinding.bind(root.findViewById(R.id.error_layout));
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
   * Passes a null root, so the view is built without a parent and is not attached.
   */
  public static ListViewHolder inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListViewHolder inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.news_fragment_news_single, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ListViewHolder(null, view);
  }

  public static ListViewHolder bind(View view) {
    return new ListViewHolder(null, view);
  }
}
