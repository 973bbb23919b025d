/*
 * Holds a progress view's percentage text and its Lottie animation view, both found by id when the
 * binding is built. Nothing in the layout is bound to data, so executeBindings only clears the
 * pending flag, and callers drive the text and animation through the two fields.
 */
package app.ads.sdk.feed.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.R;

/** Binding of the layout progress: holds its views by id. */
public class ProgressBinding extends ViewDataBinding {

  public final TextView percentText;

  public final LottieAnimationView lottie;

  private long mDirtyFlags = -1L;

  public ProgressBinding(Object bindingComponent, View root) {
    // The 0 tells the base class there are no observable fields to register, which is why
    // onFieldChange can simply answer false.
    super(bindingComponent, root, 0);
    this.percentText = root.findViewById(R.id.percent_text);
    this.lottie = root.findViewById(R.id.lottie);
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
   * With a null root and no attachment, the view comes back detached and without parent layout
   * parameters.
   */
  public static ProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.progress, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ProgressBinding(null, view);
  }

  public static ProgressBinding bind(View view) {
    return new ProgressBinding(null, view);
  }
}
