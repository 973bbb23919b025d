package app.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.R;

/** Binding of the layout open_layout_splash_ad: holds its views by id. */
public class OpenLayoutSplashAdBinding extends ViewDataBinding {

  public final FrameLayout adContainer;

  private long mDirtyFlags = -1L;

  public OpenLayoutSplashAdBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.adContainer = root.findViewById(R.id.ad_container);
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

  public static OpenLayoutSplashAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OpenLayoutSplashAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.open_layout_splash_ad, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new OpenLayoutSplashAdBinding(null, view);
  }

  public static OpenLayoutSplashAdBinding bind(View view) {
    return new OpenLayoutSplashAdBinding(null, view);
  }
}
