/*
 * Wraps an inflated scenes_fragment_landing_header_clean view and exposes its title and subtitle
 * text views as fields, each looked up once in the constructor. The binding declares no layout
 * variables and no observed fields, so binding only toggles a dirty flag. The constructor marks
 * the flag dirty and requests a rebind, and executeBindings clears it without touching any view.
 * Callers either inflate through the static factories or wrap an existing view with bind.
 */
package app.scenes.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.scenes.core.R;

/** Binding of the layout scenes_fragment_landing_header_clean: holds its views by id. */
public class LandingHeaderBinding2 extends ViewDataBinding {

  public final TextView titleText;

  public final TextView subtitleText;

  private long mDirtyFlags = -1L;

  /**
   * findViewById returns null for an id missing from the given root, so calling bind on a
   * different layout leaves these fields null.
   */
  public LandingHeaderBinding2(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.titleText = root.findViewById(R.id.title_text);
    this.subtitleText = root.findViewById(R.id.subtitle_text);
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

  public static LandingHeaderBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LandingHeaderBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.scenes_fragment_landing_header_clean, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new LandingHeaderBinding2(null, view);
  }

  public static LandingHeaderBinding2 bind(View view) {
    return new LandingHeaderBinding2(null, view);
  }
}
