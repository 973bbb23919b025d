/*
 * Holds the views of the cleanup_fragment_tencent_clean layout, each found by id once when the
 * binding is built, with the included toolbar wrapped in its own header binding. The layout
 * declares no variables or observed fields, so a rebind only clears the dirty flag. Both inflate
 * and bind end in the constructor, which marks the binding dirty and requests a rebind.
 */
package core.cleanup.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.core.lifecycle2.header.HeaderBinding;
import com.airbnb.lottie.LottieAnimationView;

import core.cleanup.res.R;

/** Binding of the layout cleanup_fragment_tencent_clean: holds its views by id. */
public class CleanupFragmentTencentCleanBinding extends ViewDataBinding {

  public final LottieAnimationView lottieView;

  public final TextView tipText;

  public final View actionView;

  public final HeaderBinding toolbarLayout;

  public final FrameLayout recommendLayout;

  public final FrameLayout junkLayout;

  public final FrameLayout summaryLayout;

  public final FrameLayout content;

  public final View placeholder;

  /**
   * Every bit is set until the constructor's invalidateAll sets it to 1; any nonzero value means a
   * rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public CleanupFragmentTencentCleanBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.lottieView = root.findViewById(R.id.lottie_view);
    this.tipText = root.findViewById(R.id.tip_text);
    this.actionView = root.findViewById(R.id.action_view);
    // The toolbar is an included layout, so its views are reached through their own binding rather
    // than a plain view.
    this.toolbarLayout = HeaderBinding.bind(root.findViewById(R.id.toolbar_layout));
    this.recommendLayout = root.findViewById(R.id.recommend_layout);
    this.junkLayout = root.findViewById(R.id.junk_layout);
    this.summaryLayout = root.findViewById(R.id.summary_layout);
    this.content = root.findViewById(R.id.content);
    this.placeholder = root.findViewById(R.id.placeholder);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, since the layout declares no variables.
    return false;
  }

  @Override
  public void invalidateAll() {
    // The flag is read and written only under this lock, so a write on one thread is seen by
    // hasPendingBindings on another.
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
    // No field is observed, so no change ever schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to bind; clearing the flag makes hasPendingBindings false after the first
      // pass.
      mDirtyFlags = 0;
    }
  }

  public static CleanupFragmentTencentCleanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CleanupFragmentTencentCleanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The view is inflated unattached and added by hand, so the binding always gets the layout's
    // own root; root must not be null when attachToRoot is true.
    View view = inflater.inflate(R.layout.cleanup_fragment_tencent_clean, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new CleanupFragmentTencentCleanBinding(null, view);
  }

  public static CleanupFragmentTencentCleanBinding bind(View view) {
    return new CleanupFragmentTencentCleanBinding(null, view);
  }
}
