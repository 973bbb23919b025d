/*
 * Holds the views of the news_fragment_news_multi layout: two included error layouts, each wrapped
 * in its own IncludeErrorBinding, plus a tab strip, a pager and a loading view. It binds no
 * variables, so its rebind cycle only sets the dirty bit to 1 and clears it to 0.
 */
package app.ui.screen.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.app.main.databinding.IncludeErrorBinding;
import com.google.android.material.tabs.TabLayout;

import app.ui.screen.R;

/** Binding of the layout news_fragment_news_multi: holds its views by id. */
public class NewsFragmentBinding extends ViewDataBinding {

  public final IncludeErrorBinding layoutError;

  public final IncludeErrorBinding emptyLayout;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public final View loadingView;

  private long mDirtyFlags = -1L;

  public NewsFragmentBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The error and empty layouts both go through IncludeErrorBinding.bind on the views with those
    // ids, so one binding class serves both and each wraps a separate view.
    this.layoutError = IncludeErrorBinding.bind(root.findViewById(R.id.layout_error));
    this.emptyLayout = IncludeErrorBinding.bind(root.findViewById(R.id.empty_layout));
    this.tabLayout = root.findViewById(R.id.tab_layout);
    this.viewPager = root.findViewById(R.id.view_pager);
    this.loadingView = root.findViewById(R.id.loading_view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The binding declares no variables, so every call returns false.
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

  public static NewsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The one-argument inflate passes a null root, so nothing is attached; with attachToRoot true
    // the root must be non-null.
    View view = inflater.inflate(R.layout.news_fragment_news_multi, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new NewsFragmentBinding(null, view);
  }

  public static NewsFragmentBinding bind(View view) {
    return new NewsFragmentBinding(null, view);
  }
}
