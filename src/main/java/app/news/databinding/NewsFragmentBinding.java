/*
 * Holds the views of the news_fragment layout: its tab strip, list, loading view and empty-state
 * frame, found by id once when the binding is made. With nothing bound, the dirty flag only tracks
 * whether executeBindings has run since the last invalidateAll.
 */
package app.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.news.R;

/** Binding of the layout news_fragment: holds its views by id. */
public class NewsFragmentBinding extends ViewDataBinding {

  public final View loadingView;

  public final RecyclerView recyclerView;

  public final TabLayout tabLayout;

  public final FrameLayout emptyLayout;

  private long mDirtyFlags = -1L;

  public NewsFragmentBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.loadingView = root.findViewById(R.id.loading_view);
    this.recyclerView = root.findViewById(R.id.recycler_view);
    this.tabLayout = root.findViewById(R.id.tab_layout);
    this.emptyLayout = root.findViewById(R.id.empty_layout);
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
      // Reads under the same lock that invalidateAll and executeBindings write under, so a pending
      // rebind set on another thread is seen.
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never asks for a rebind.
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
    View view = inflater.inflate(R.layout.news_fragment, root, false);
    // With attachToRoot set, root must be non-null, because the view is added to it directly.
    if (attachToRoot) {
      root.addView(view);
    }
    return new NewsFragmentBinding(null, view);
  }

  public static NewsFragmentBinding bind(View view) {
    return new NewsFragmentBinding(null, view);
  }
}
