/*
 * Binds the guide_fragment layout for the guide page. The constructor looks up the progress text
 * and its Lottie animation by id, then calls invalidateAll so that one rebind is requested. The
 * layout has no variables, so setVariable and onFieldChange accept nothing, and executeBindings
 * only clears the dirty flag that hasPendingBindings reads.
 */
package app.lockscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.lockscreen.R;

/** Binding of the layout guide_fragment: holds its views by id. */
public class GuideFragmentBinding extends ViewDataBinding {

  public final TextView progressText;

  public final LottieAnimationView progressAnimation;

  /**
   * Starts at -1, with every bit set, so the binding counts as pending even before the
   * constructor's invalidateAll sets it to 1. executeBindings sets it back to 0.
   */
  private long mDirtyFlags = -1L;

  public GuideFragmentBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.progressText = root.findViewById(R.id.progress_text);
    this.progressAnimation = root.findViewById(R.id.progress_animation);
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

  public static GuideFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GuideFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The view is always inflated unattached and then added by hand, so an attachToRoot of true
    // needs a non-null root. The one-argument inflate passes a null root and false.
    View view = inflater.inflate(R.layout.guide_fragment, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new GuideFragmentBinding(null, view);
  }

  public static GuideFragmentBinding bind(View view) {
    return new GuideFragmentBinding(null, view);
  }
}
