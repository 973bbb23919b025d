/*
 * Binds the recycle bin screen: a header, a tab layout, a ViewPager and two text actions. The
 * header is not a plain view but a nested binding, built by HeaderBinding.bind over the view with
 * id toolbar_layout, so its own views are reached through toolbarLayout. The other four fields are
 * looked up by id, and the binding then marks itself dirty for one rebind.
 */
package app.gallery.preview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.core.lifecycle2.header.HeaderBinding;
import com.google.android.material.tabs.TabLayout;

import app.gallery.preview.R;

/** Binding of the layout cleanupx_activity_recycled: holds its views by id. */
public class RecycledActivityBinding extends ViewDataBinding {

  public final HeaderBinding toolbarLayout;

  public final TabLayout tabLayout;

  /**
   * This is androidx.viewpager's ViewPager, unlike the ViewPager2 the preview screen binds; the
   * two take different adapter types (PagerAdapter versus RecyclerView.Adapter).
   */
  public final ViewPager viewPager;

  public final TextView primaryAction;

  public final TextView secondaryAction;

  private long mDirtyFlags = -1L;

  public RecycledActivityBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Only the view with id toolbar_layout is handed over; what toolbarLayout then exposes depends
    // on HeaderBinding.bind.
    this.toolbarLayout = HeaderBinding.bind(root.findViewById(R.id.toolbar_layout));
    this.tabLayout = root.findViewById(R.id.tab_layout);
    this.viewPager = root.findViewById(R.id.view_pager);
    this.primaryAction = root.findViewById(R.id.primary_action);
    this.secondaryAction = root.findViewById(R.id.secondary_action);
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

  public static RecycledActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating also builds the nested header binding, since every inflated view goes through the
   * constructor.
   */
  public static RecycledActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanupx_activity_recycled, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new RecycledActivityBinding(null, view);
  }

  public static RecycledActivityBinding bind(View view) {
    return new RecycledActivityBinding(null, view);
  }
}
