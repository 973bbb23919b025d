/*
 * Holds the views of the inflated scenes_fragment_cool_down tree: an animation view, a task frame,
 * a progress text and two included blocks, each wrapped in its own binding. Nothing is bound from
 * data, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.core.scenes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.core.lifecycle2.header.HeaderBinding;
import cn.app.main.databinding.IncludeHeaderTextBinding;
import com.airbnb.lottie.LottieAnimationView;

import app.core.scenes.R;

/** Binding of the layout scenes_fragment_cool_down: holds its views by id. */
public class CoolDownBinding extends ViewDataBinding {

  public final HeaderBinding toolbarLayout;

  public final LottieAnimationView lottieView;

  public final FrameLayout taskLayout;

  public final TextView progressText;

  public final IncludeHeaderTextBinding header;

  /** The header text block, as the ad-load observer names it. */
  public final IncludeHeaderTextBinding contentBinding;

  private long mDirtyFlags = -1L;

  public CoolDownBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The include's root view is handed to HeaderBinding.bind, whose own constructor requests a
    // rebind of the nested binding apart from this one.
    this.toolbarLayout = HeaderBinding.bind(root.findViewById(R.id.toolbar_layout));
    this.lottieView = root.findViewById(R.id.lottie_view);
    this.taskLayout = root.findViewById(R.id.task_layout);
    this.progressText = root.findViewById(R.id.progress_text);
    this.header = IncludeHeaderTextBinding.bind(root.findViewById(R.id.header));
    // This is the same instance as header, not a second bind of the view, so work done through
    // either name reaches the same views.
    this.contentBinding = this.header;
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

  public static CoolDownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CoolDownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The view is attached by hand below, so root must not be null when attachToRoot is true.
    View view = inflater.inflate(R.layout.scenes_fragment_cool_down, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new CoolDownBinding(null, view);
  }

  public static CoolDownBinding bind(View view) {
    return new CoolDownBinding(null, view);
  }
}
