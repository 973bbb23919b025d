/*
 * Binds the animated scenes screen: a Lottie animation, a progress text, two frame layouts for the
 * task area, and two included sections, a header and a toolbar, each wrapped in its own binding.
 * The constructor looks up all views once. The binding takes no variables, so its dirty flag only
 * records that the pass requested by invalidateAll is still pending, until executeBindings clears
 * it.
 */
package app.lib.scenes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.core.lifecycle2.header.HeaderBinding;
import cn.app.main.databinding.IncludeScenesAnimHeaderBinding;
import com.airbnb.lottie.LottieAnimationView;

import app.R;

/** Binding of the layout scenes_fragment_scenes_anim: holds its views by id. */
public class ScenesFragmentBinding extends ViewDataBinding {

  public final IncludeScenesAnimHeaderBinding headerLayout;

  public final HeaderBinding toolbarLayout;

  public final LottieAnimationView lottieView;

  public final TextView progressText;

  public final FrameLayout taskContainer;

  public final FrameLayout taskLayout;

  private long mDirtyFlags = -1L;

  public ScenesFragmentBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The included header and toolbar are found by their include ids and passed to their own
    // bindings' bind methods. Their child views are therefore reached through those nested
    // objects, not through fields of this class.
    this.headerLayout = IncludeScenesAnimHeaderBinding.bind(root.findViewById(R.id.header_layout));
    this.toolbarLayout = HeaderBinding.bind(root.findViewById(R.id.toolbar_layout));
    this.lottieView = root.findViewById(R.id.lottie_view);
    this.progressText = root.findViewById(R.id.progress_text);
    this.taskContainer = root.findViewById(R.id.task_container);
    this.taskLayout = root.findViewById(R.id.task_layout);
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

  public static ScenesFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScenesFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot false and then calling addView attaches the view just as the
    // inflater would. It also keeps the new view as the returned root, because the inflater hands
    // back the container instead when it attaches.
    View view = inflater.inflate(R.layout.scenes_fragment_scenes_anim, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ScenesFragmentBinding(null, view);
  }

  public static ScenesFragmentBinding bind(View view) {
    return new ScenesFragmentBinding(null, view);
  }
}
