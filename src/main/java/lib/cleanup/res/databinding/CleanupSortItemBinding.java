/*
 * Binding for the sort row layout that looks up its title text and check icon once and declares no
 * variables or observed fields. Pending work is a single dirty bit: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it without touching any view, and hasPendingBindings
 * reports whether it is set.
 */
package lib.cleanup.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lib.cleanup.res.R;

/** Binding of the layout cleanup_sort_item: holds its views by id. */
public class CleanupSortItemBinding extends ViewDataBinding {

  public final TextView titleText;

  public final ImageView checkIcon;

  /**
   * Starts at -1 and becomes 1 when the constructor calls invalidateAll; every read and write
   * holds the binding's own lock.
   */
  private long mDirtyFlags = -1L;

  public CleanupSortItemBinding(Object bindingComponent, View root) {
    // Zero observed local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0);
    this.titleText = root.findViewById(R.id.title_text);
    this.checkIcon = root.findViewById(R.id.check_icon);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is reported as not handled.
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
      // Clearing the bit is all a rebind does, because no view takes bound values.
      mDirtyFlags = 0;
    }
  }

  public static CleanupSortItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CleanupSortItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflated unattached so that the new view becomes this binding's root. When attachToRoot is
    // true, root must not be null, or addView throws.
    View view = inflater.inflate(R.layout.cleanup_sort_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new CleanupSortItemBinding(null, view);
  }

  public static CleanupSortItemBinding bind(View view) {
    return new CleanupSortItemBinding(null, view);
  }
}
