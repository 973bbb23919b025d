/*
 * Binding for the title container activity layout. It holds the header's own binding for the title
 * bar and the FrameLayout that hosts the page content. It binds no variables and observes no
 * fields, so its dirty bit only tracks whether a scheduled rebind has run: invalidateAll sets it
 * and requests the rebind, and executeBindings clears it.
 */
package lib.open.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.core.lifecycle2.header.HeaderBinding;

import lib.open.ui.R;

/** Binding of the layout open_activity_container_title: holds its views by id. */
public class ContainerTitleActivityBinding extends ViewDataBinding {

  /**
   * A nested binding, so callers reach the header's views through it rather than through the raw
   * view.
   */
  public final HeaderBinding titleBar;

  public final FrameLayout container;

  private long mDirtyFlags = -1L;

  public ContainerTitleActivityBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The header binding wraps the view with the id title_bar found under this root.
    this.titleBar = HeaderBinding.bind(root.findViewById(R.id.title_bar));
    this.container = root.findViewById(R.id.container);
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
    // Runs executeBindings later rather than immediately; until then hasPendingBindings returns
    // true.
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
    // Nothing is observed, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  public static ContainerTitleActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContainerTitleActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The root is used only to resolve layout params at inflation. It is added explicitly below,
    // which requires a non-null root when attachToRoot is true.
    View view = inflater.inflate(R.layout.open_activity_container_title, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // The binding component is always null in these factories.
    return new ContainerTitleActivityBinding(null, view);
  }

  public static ContainerTitleActivityBinding bind(View view) {
    return new ContainerTitleActivityBinding(null, view);
  }
}
