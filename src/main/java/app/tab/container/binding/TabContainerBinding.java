/*
 * Binds the tab_container layout by looking up five views by id once, in the constructor; inflate
 * and bind both end there. The binding has no variables or observed fields, so a rebind only
 * clears the dirty flag that invalidateAll sets.
 */
package app.tab.container.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.R;

/** Binding of the layout tab_container: holds its views by id. */
public class TabContainerBinding extends ViewDataBinding {

  public final TabLayout tabBar;

  public final LinearLayout tabBarLayout;

  public final FrameLayout fragmentContainer;

  public final View emptyView;

  public final TextView errorText;

  /**
   * Starts at -1, all bits set, so hasPendingBindings is true even before invalidateAll runs;
   * invalidateAll then sets it to 1 and executeBindings back to 0.
   */
  private long mDirtyFlags = -1L;

  public TabContainerBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // findViewById gives null for an id the layout lacks, and the final field keeps that null.
    this.tabBar = root.findViewById(R.id.tab_bar);
    this.tabBarLayout = root.findViewById(R.id.tab_bar_layout);
    this.fragmentContainer = root.findViewById(R.id.fragment_container);
    this.emptyView = root.findViewById(R.id.empty_view);
    this.errorText = root.findViewById(R.id.error_text);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables, so every id is reported as not handled.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which clears the flag.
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

  public static TabContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TabContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflated unattached so root only supplies layout params; the view is added afterwards when
    // asked, which needs a non-null root.
    View view = inflater.inflate(R.layout.tab_container, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new TabContainerBinding(null, view);
  }

  public static TabContainerBinding bind(View view) {
    return new TabContainerBinding(null, view);
  }
}
