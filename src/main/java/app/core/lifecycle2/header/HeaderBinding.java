/*
 * Holds the eight views of the inflated open_include_header tree; the cool-down screen's binding
 * wraps its included toolbar_layout with it. The fields are filled once by id in the constructor
 * and never change afterwards. The layout declares no variables and watches no fields, so a rebind
 * only clears the dirty flag that hasPendingBindings reports.
 */
package app.core.lifecycle2.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.R;

/** Binding of the layout open_include_header: holds its views by id. */
public class HeaderBinding extends ViewDataBinding {

  public final FrameLayout headerContainer;

  public final FrameLayout bgHeader;

  public final Toolbar toolbar;

  public final View toolbarBackground;

  public final View viewBackground;

  public final View toolbarBg;

  public final FrameLayout container;

  public final View backgroundView;

  /**
   * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with the
   * single bit 1; zero means no rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public HeaderBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.headerContainer = root.findViewById(R.id.header_container);
    this.bgHeader = root.findViewById(R.id.bg_header);
    this.toolbar = root.findViewById(R.id.toolbar);
    this.toolbarBackground = root.findViewById(R.id.toolbar_background);
    this.viewBackground = root.findViewById(R.id.view_background);
    this.toolbarBg = root.findViewById(R.id.toolbar_bg);
    this.container = root.findViewById(R.id.container);
    this.backgroundView = root.findViewById(R.id.background_view);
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
    // This schedules executeBindings rather than running it at once, so hasPendingBindings stays
    // true until that runs.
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

  public static HeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The view is added by hand below, so root must not be null when attachToRoot is true.
    View view = inflater.inflate(R.layout.open_include_header, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new HeaderBinding(null, view);
  }

  /**
   * Wraps a header that is already inflated, as CoolDownBinding does with its include; any id
   * missing under view gives a null field.
   */
  public static HeaderBinding bind(View view) {
    return new HeaderBinding(null, view);
  }
}
