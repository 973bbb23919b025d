/*
 * Binds the cleanup_fragment_video_clean layout: a view pager, a tab layout and two text views
 * (clean and save) are found by id at construction. No variables or observed fields are taken. The
 * dirty flag, -1 at first and 1 once the constructor's invalidateAll runs, returns to 0 when
 * executeBindings runs.
 */
package com.cleaner.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.cleaner.cleanup.R;

/** Binding of the layout cleanup_fragment_video_clean: holds its views by id. */
public class ListViewHolder extends ViewDataBinding {

  public final ViewPager viewPager;

  public final TabLayout tabLayout;

  public final TextView cleanButton;

  public final TextView saveButton;

  private long mDirtyFlags = -1L;

  public ListViewHolder(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.viewPager = root.findViewById(R.id.view_pager);
    this.tabLayout = root.findViewById(R.id.tab_layout);
    this.cleanButton = root.findViewById(R.id.clean_button);
    this.saveButton = root.findViewById(R.id.save_button);
    invalidateAll();
  }

  /**
   * Rejects every variable id with false; there is nothing to set.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * Called last in the constructor, after all four fields are assigned; it marks the binding dirty
   * and requests a rebind.
   */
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

  public static ListViewHolder inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with root only for layout params and attaches by hand; root must be non-null when
   * attachToRoot is true.
   */
  public static ListViewHolder inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanup_fragment_video_clean, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ListViewHolder(null, view);
  }

  public static ListViewHolder bind(View view) {
    return new ListViewHolder(null, view);
  }
}
