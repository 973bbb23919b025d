/*
 * Wraps an inflated cleanup_item_menu_home_plus row holding an icon, a title and a description. It
 * binds no variables: setVariable refuses every id and onFieldChange reports no change. The
 * dirty-flag cycle below therefore only tracks whether a scheduled rebind has run.
 */
package app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.R;

/** Binding of the layout cleanup_item_menu_home_plus: holds its views by id. */
public class CleanupItemMenuHomePlusBinding extends ViewDataBinding {

  public final ImageView icon;

  public final TextView title;

  public final TextView description;

  private long mDirtyFlags = -1L;

  /**
   * Passes 0 as the local field count since no observable fields are watched. A view id missing
   * from the layout leaves its field null rather than failing here.
   */
  public CleanupItemMenuHomePlusBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.icon = root.findViewById(R.id.icon);
    this.title = root.findViewById(R.id.title);
    this.description = root.findViewById(R.id.description);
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

  /**
   * Uses a null root, so the row gets no parent layout params until it is added somewhere.
   */
  public static CleanupItemMenuHomePlusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CleanupItemMenuHomePlusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanup_item_menu_home_plus, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new CleanupItemMenuHomePlusBinding(null, view);
  }

  public static CleanupItemMenuHomePlusBinding bind(View view) {
    return new CleanupItemMenuHomePlusBinding(null, view);
  }
}
