/*
 * Wraps an inflated news_feed_list view, finding its swipe-refresh layout and recycler by id once
 * at construction. The binding declares no variables or observed fields, so setVariable and
 * onFieldChange always return false and a rebind only resets the dirty flag.
 */
package app.ad.news.feed.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ad.R;

/** Binding of the layout news_feed_list: holds its views by id. */
public class NewsFeedListBinding extends ViewDataBinding {

  public final SwipeRefreshLayout swipeRefresh;

  public final RecyclerView recycler;

  /**
   * Starts at -1, with all bits dirty. invalidateAll in the constructor sets it to 1, and
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public NewsFeedListBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
    this.recycler = root.findViewById(R.id.recycler);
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
    // Locked like the writes, so a reset made on one thread is seen by a check on another.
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

  public static NewsFeedListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsFeedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forced false here and handled afterwards, so root must be non-null when it
    // is true.
    View view = inflater.inflate(R.layout.news_feed_list, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new NewsFeedListBinding(null, view);
  }

  public static NewsFeedListBinding bind(View view) {
    return new NewsFeedListBinding(null, view);
  }
}
