/*
 * Binds the clean header layout. The constructor finds its views by id, wraps the two included
 * header views in their own HeaderBinding, and keeps them all in final fields. Nothing is bound
 * from variables, so a bind pass only resets the dirty flag that invalidateAll sets.
 */
package app.clean.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.core.lifecycle2.header.HeaderBinding;
import com.airbnb.lottie.LottieAnimationView;

import app.clean.core.R;

/** Binding of the layout cleanup_tencent_clean_header: holds its views by id. */
public class CleanupHeaderBinding extends ViewDataBinding {

  public final TextView summaryText;

  public final HeaderBinding headerBinding;

  public final LottieAnimationView animationView;

  public final TextView subText;

  public final View contentView;

  public final LottieAnimationView lottieView;

  public final TextView tipText;

  public final View actionView;

  public final HeaderBinding toolbarLayout;

  /**
   * Nonzero while a bind pass is pending. invalidateAll sets it to 1, executeBindings sets it to
   * 0, and hasPendingBindings reads it under the same lock.
   */
  private long mDirtyFlags = -1L;

  public CleanupHeaderBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.summaryText = root.findViewById(R.id.summary_text);
    // The included header is wrapped in HeaderBinding so that its own views can be reached through
    // this field.
    this.headerBinding = HeaderBinding.bind(root.findViewById(R.id.header_binding));
    this.animationView = root.findViewById(R.id.animation_view);
    this.subText = root.findViewById(R.id.sub_text);
    this.contentView = root.findViewById(R.id.content_view);
    this.lottieView = root.findViewById(R.id.lottie_view);
    this.tipText = root.findViewById(R.id.tip_text);
    this.actionView = root.findViewById(R.id.action_view);
    this.toolbarLayout = HeaderBinding.bind(root.findViewById(R.id.toolbar_layout));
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
    // Schedules the bind pass; executeBindings then clears the flag.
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

  public static CleanupHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached. With attachToRoot it is added to root afterwards, so root
   * must not be null then.
   */
  public static CleanupHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.cleanup_tencent_clean_header, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new CleanupHeaderBinding(null, view);
  }

  /**
   * Wraps an already inflated header layout without inflating it again.
   */
  public static CleanupHeaderBinding bind(View view) {
    return new CleanupHeaderBinding(null, view);
  }
}
