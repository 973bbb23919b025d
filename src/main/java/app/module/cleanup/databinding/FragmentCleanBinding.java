/*
 * Wraps the inflated document-clean layout: the constructor looks up the pager, the tabs and the
 * two action buttons once, and the static inflate and bind methods are the ways to build it. There
 * are no layout variables or observed fields, so the binding cycle only moves a dirty flag.
 * Construction marks it pending and requests a rebind, and executeBindings clears it without
 * touching any view.
 */
package app.module.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.module.cleanup.R;

/** Binding of the layout cleanup_fragment_document_clean: holds its views by id. */
public class FragmentCleanBinding extends ViewDataBinding {

  public final ViewPager viewPager;

  public final TabLayout tabLayout;

  public final TextView shareButton;

  public final TextView deleteButton;

  public final TextView tvPrimaryAction;

  public final TextView tvSecondaryAction;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 1, and
   * executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;

  public FragmentCleanBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.viewPager = root.findViewById(R.id.view_pager);
    this.tabLayout = root.findViewById(R.id.tab_layout);
    this.shareButton = root.findViewById(R.id.share_button);
    this.deleteButton = root.findViewById(R.id.delete_button);
    // the share and delete buttons, as the selection observer reads them
    this.tvPrimaryAction = this.shareButton;
    this.tvSecondaryAction = this.deleteButton;
    // Marks the binding pending, so hasPendingBindings reports true until the first
    // executeBindings.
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

  public static FragmentCleanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCleanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates without attaching, so a given root only supplies the view's layout parameters;
    // attaching is done by hand below, which needs a non-null root when attachToRoot is true.
    View view = inflater.inflate(R.layout.cleanup_fragment_document_clean, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new FragmentCleanBinding(null, view);
  }

  public static FragmentCleanBinding bind(View view) {
    return new FragmentCleanBinding(null, view);
  }
}
