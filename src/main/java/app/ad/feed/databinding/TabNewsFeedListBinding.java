/*
 * Wraps an inflated tab_news_feed_list view: a tab strip, a view pager and the empty and loading
 * views, looked up once at construction. The binding has no variables or observed fields, so
 * rebinds only clear the dirty flag.
 */
package app.ad.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ad.feed.R;

/** Binding of the layout tab_news_feed_list: holds its views by id. */
public class TabNewsFeedListBinding extends ViewDataBinding {

  public final TabLayout tabLayout;

  /**
   * Held as a plain View, so callers cannot rely on a narrower type for the empty and loading
   * views.
   */
  public final View emptyView;

  public final View loadingView;

  public final ViewPager viewPager;

  private long mDirtyFlags = -1L;

  public TabNewsFeedListBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.tabLayout = root.findViewById(R.id.tab_layout);
    this.emptyView = root.findViewById(R.id.empty_view);
    this.loadingView = root.findViewById(R.id.loading_view);
    this.viewPager = root.findViewById(R.id.view_pager);
    // Marks the binding dirty and schedules a rebind. Until executeBindings runs,
    // hasPendingBindings returns true.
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

  public static TabNewsFeedListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches by hand, so the returned binding's root is always the inflated
   * view. Setting attachToRoot with a null root fails at addView.
   */
  public static TabNewsFeedListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.tab_news_feed_list, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new TabNewsFeedListBinding(null, view);
  }

  public static TabNewsFeedListBinding bind(View view) {
    return new TabNewsFeedListBinding(null, view);
  }
}
