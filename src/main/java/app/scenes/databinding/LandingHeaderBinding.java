/*
 * Wraps a scenes_fragment_landing_header_default view and exposes its title and description text
 * views, each found once by id. With no variables or observables, rebinding does no view work, and
 * the class only tracks whether a rebind was requested. inflate builds the view and the binding
 * together, while bind wraps a view inflated elsewhere.
 */
package app.scenes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.scenes.R;

/** Binding of the layout scenes_fragment_landing_header_default: holds its views by id. */
public class LandingHeaderBinding extends ViewDataBinding {

  public final TextView titleText;

  public final TextView descriptionText;

  /**
   * Starts at -1, but the constructor's invalidateAll resets it to 1 before any caller sees the
   * binding. A fresh binding therefore reports pending work until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public LandingHeaderBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.titleText = root.findViewById(R.id.title_text);
    this.descriptionText = root.findViewById(R.id.description_text);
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

  public static LandingHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LandingHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.scenes_fragment_landing_header_default, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new LandingHeaderBinding(null, view);
  }

  public static LandingHeaderBinding bind(View view) {
    return new LandingHeaderBinding(null, view);
  }
}
