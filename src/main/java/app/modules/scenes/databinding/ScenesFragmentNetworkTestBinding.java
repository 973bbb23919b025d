/*
 * Wraps the network test screen: the constructor looks up the network name, speed and status
 * texts, a Lottie view and the task panel and layout. It also wraps three included layouts (action
 * bar, toolbar header and tip) in their own bindings. inflate and bind build it from a new or an
 * existing view. The layout has no variables, so the binding cycle only moves a dirty flag from
 * pending to clear.
 */
package app.modules.scenes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.core.lifecycle2.header.HeaderBinding;
import cn.app.main.databinding.IncludeActionBinding;
import cn.app.main.databinding.IncludeHeaderTextBinding;
import com.airbnb.lottie.LottieAnimationView;

import app.modules.scenes.R;

/** Binding of the layout scenes_fragment_network_test: holds its views by id. */
public class ScenesFragmentNetworkTestBinding extends ViewDataBinding {

  public final TextView tvNetworkName;

  public final TextView tvSpeed;

  public final TextView tvStatus;

  public final LottieAnimationView lottieView;

  public final IncludeActionBinding layoutAction;

  public final HeaderBinding layoutToolbar;

  public final View taskPanel;

  public final FrameLayout taskLayout;

  public final IncludeHeaderTextBinding tipBinding;

  /**
   * Starts with all bits set; invalidateAll makes it 1 and executeBindings makes it 0.
   */
  private long mDirtyFlags = -1L;

  public ScenesFragmentNetworkTestBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.tvNetworkName = root.findViewById(R.id.tv_network_name);
    this.tvSpeed = root.findViewById(R.id.tv_speed);
    this.tvStatus = root.findViewById(R.id.tv_status);
    this.lottieView = root.findViewById(R.id.lottie_view);
    // Each included layout is exposed through its own binding class, built with bind on the view
    // found by its include id.
    this.layoutAction = IncludeActionBinding.bind(root.findViewById(R.id.layout_action));
    this.layoutToolbar = HeaderBinding.bind(root.findViewById(R.id.layout_toolbar));
    // This is assigned before taskPanel and taskLayout; the order does not matter, because each
    // lookup is independent.
    this.tipBinding = IncludeHeaderTextBinding.bind(root.findViewById(R.id.tip_binding));
    this.taskPanel = root.findViewById(R.id.task_panel);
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

  /**
   * With a null root there are no parent layout parameters and no attaching.
   */
  public static ScenesFragmentNetworkTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScenesFragmentNetworkTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.scenes_fragment_network_test, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ScenesFragmentNetworkTestBinding(null, view);
  }

  public static ScenesFragmentNetworkTestBinding bind(View view) {
    return new ScenesFragmentNetworkTestBinding(null, view);
  }
}
