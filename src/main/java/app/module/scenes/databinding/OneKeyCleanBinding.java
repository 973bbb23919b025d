/*
 * Wraps the one-key-clean landing content: the constructor looks up the title, subtitle,
 * description and action texts, a Lottie animation view and the root frame once, and inflate or
 * bind build it. There are no variables or observed fields, so the data-binding cycle only clears
 * a dirty flag set at construction.
 */
package app.module.scenes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.module.scenes.R;

/** Binding of the layout scenes_fragment_landing_content_one_key_clean: holds its views by id. */
public class OneKeyCleanBinding extends ViewDataBinding {

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView actionButton;

  public final TextView descriptionView;

  /**
   * This binding never starts or configures this animation.
   */
  public final LottieAnimationView lottieView;

  public final FrameLayout rootLayout;

  /**
   * Every bit is set until the constructor's invalidateAll leaves 1; executeBindings then leaves
   * 0, which hasPendingBindings reports as nothing pending.
   */
  private long mDirtyFlags = -1L;

  public OneKeyCleanBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.titleView = root.findViewById(R.id.title_view);
    this.subtitleView = root.findViewById(R.id.subtitle_view);
    this.actionButton = root.findViewById(R.id.action_button);
    this.descriptionView = root.findViewById(R.id.description_view);
    this.lottieView = root.findViewById(R.id.lottie_view);
    this.rootLayout = root.findViewById(R.id.root_layout);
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

  public static OneKeyCleanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view to root by hand when attachToRoot is true, so root must
   * then be non-null; otherwise root only shapes the layout parameters.
   */
  public static OneKeyCleanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.scenes_fragment_landing_content_one_key_clean, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new OneKeyCleanBinding(null, view);
  }

  public static OneKeyCleanBinding bind(View view) {
    return new OneKeyCleanBinding(null, view);
  }
}
