/*
 * Wraps an inflated feed_page_view view and resolves its one child, the StateRefreshLayout, by id.
 * No variables or observed fields are bound, so the rebind that invalidateAll requests only clears
 * the dirty flag.
 */
package app.ad.feed.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;


import app.ad.feed.R;

/** Binding of the layout feed_page_view: holds its views by id. */
public class FeedPageView extends ViewDataBinding {

  /**
   * Null if the given view tree has no refresh_layout id, which can happen through bind.
   */
  public final StateRefreshLayout refreshLayout;

  private long mDirtyFlags = -1L;

  public FeedPageView(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.refreshLayout = root.findViewById(R.id.refresh_layout);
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

  public static FeedPageView inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached, so root only lends layout params. The view is added to root only when
   * attachToRoot is true, which then requires a non-null root.
   */
  public static FeedPageView inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.feed_page_view, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new FeedPageView(null, view);
  }

  public static FeedPageView bind(View view) {
    return new FeedPageView(null, view);
  }
}
