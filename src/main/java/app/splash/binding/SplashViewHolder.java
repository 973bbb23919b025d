/*
 * Holds the splash layout's content view and logo image by id; OpenLayoutSplashAdBinding extends
 * it with an ad container. There are no variables to bind: the constructor marks the binding dirty
 * and requests a rebind, and executeBindings only clears the mark.
 */
package app.splash.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.R;

/** Binding of the layout splash_view_holder: holds its views by id. */
public class SplashViewHolder extends ViewDataBinding {

  public final View contentView;

  public final AppCompatImageView logoView;

  /**
   * Starts with every bit set so the binding is pending until invalidateAll sets 0x1 and a rebind
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public SplashViewHolder(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.contentView = root.findViewById(R.id.content_view);
    this.logoView = root.findViewById(R.id.logo_view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so each id is refused.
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

  public static SplashViewHolder inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SplashViewHolder inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The view is inflated unattached and added to the root only when attachToRoot is true.
    View view = inflater.inflate(R.layout.splash_view_holder, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new SplashViewHolder(null, view);
  }

  public static SplashViewHolder bind(View view) {
    return new SplashViewHolder(null, view);
  }
}
