/*
 * Looks up five views of the text_scale layout once by id and keeps them in final fields. It has
 * no variables and no observed fields, so its data-binding cycle only raises and clears one dirty
 * bit.
 */
package app.ui.feature.dazibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.R;

/** Binding of the layout text_scale: holds its views by id. */
public class TextScaleBinding extends ViewDataBinding {

  public final SeekBar seekBarTextScale;

  public final TextView btnConfirm;

  public final View layoutScaleSmall;

  public final View layoutScaleMedium;

  public final View layoutScaleLarge;

  /**
   * Starts at -1, but the constructor's invalidateAll sets it to 1; executeBindings resets it to
   * 0, and any nonzero value counts as pending.
   */
  private long mDirtyFlags = -1L;

  public TextScaleBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.seekBarTextScale = root.findViewById(R.id.seek_bar_text_scale);
    this.btnConfirm = root.findViewById(R.id.btn_confirm);
    this.layoutScaleSmall = root.findViewById(R.id.layout_scale_small);
    this.layoutScaleMedium = root.findViewById(R.id.layout_scale_medium);
    this.layoutScaleLarge = root.findViewById(R.id.layout_scale_large);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted, so every call is reported as not handled.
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

  public static TextScaleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextScaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The view is inflated without attaching, so it is added at most once. attachToRoot true needs
    // a non-null root, and the one-argument form passes null and false.
    View view = inflater.inflate(R.layout.text_scale, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new TextScaleBinding(null, view);
  }

  public static TextScaleBinding bind(View view) {
    return new TextScaleBinding(null, view);
  }
}
