package app.ad.splash.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.R;

/** Binding of the layout ad_page_cover: holds its views by id ({@link #view}: the cover over the page's ad, hidden once the ad shows). */
public class ValueEmitter extends ViewDataBinding {

  public final View view;

  private long mDirtyFlags = -1L;

  public ValueEmitter(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.view = root.findViewById(R.id.view);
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
}
