/*
 * Wraps an inflated cleanup_item_junk_detail_child row holding one ToggleState item, an icon, a
 * check icon and three texts. The constructor looks up the five child views and marks the binding
 * dirty. bind stores the item, sets the dirty bit and schedules a rebind through ViewDataBinding.
 * executeBindings clears the bit without writing any view, so hasPendingBindings turns false once
 * that rebind runs.
 */
package app.home.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.config2.ToggleState;

import app.home.R;

/** Binding of the layout cleanup_item_junk_detail_child: holds its views by id. */
public class ZenroRexViews extends ViewDataBinding {

  public final ImageView iconView;

  public final ImageView checkIcon;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView sizeView;

  protected ToggleState mItem;

  /**
   * Starts with every bit set (-1). The constructor's invalidateAll narrows it to 0x1, and only
   * executeBindings brings it to 0.
   */
  private long mDirtyFlags = -1L;

  public ZenroRexViews(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.iconView = root.findViewById(R.id.icon_view);
    this.checkIcon = root.findViewById(R.id.check_icon);
    this.titleView = root.findViewById(R.id.title_view);
    this.subtitleView = root.findViewById(R.id.subtitle_view);
    this.sizeView = root.findViewById(R.id.size_view);
    invalidateAll();
  }

  public void bind(ToggleState item) {
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public ToggleState getItem() {
    return mItem;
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

  public static ZenroRexViews inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenroRexViews inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The view is inflated unattached and added by hand, so a non-null root still supplies its
    // layout params. attachToRoot true with a null root throws NullPointerException at addView.
    View view = inflater.inflate(R.layout.cleanup_item_junk_detail_child, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ZenroRexViews(null, view);
  }

  public static ZenroRexViews bind(View view) {
    return new ZenroRexViews(null, view);
  }
}
