/*
 * Wraps a scenes_fragment_junk view and exposes its size value and unit texts, a scan-info view, a
 * Lottie animation and a task frame. It also exposes two included layouts, a tip and a toolbar
 * header, each wrapped in its own binding. Every field is assigned once in the constructor by id.
 * No variables are declared, so binding writes nothing to these views, and the dirty flag just
 * records whether a rebind is pending, which hasPendingBindings reports.
 */
package app.scenes.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.core.lifecycle2.header.HeaderBinding;
import cn.app.main.databinding.IncludeTipBinding;
import com.airbnb.lottie.LottieAnimationView;

import app.scenes.lib.R;

/** Binding of the layout scenes_fragment_junk: holds its views by id. */
public class JunkBinding extends ViewDataBinding {

  public final TextView sizeValueText;

  public final TextView sizeUnitText;

  public final IncludeTipBinding tipLayout;

  public final HeaderBinding toolbarLayout;

  public final View scanInfoView;

  public final LottieAnimationView lottieView;

  public final FrameLayout taskLayout;

  private long mDirtyFlags = -1L;

  public JunkBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.sizeValueText = root.findViewById(R.id.size_value_text);
    this.sizeUnitText = root.findViewById(R.id.size_unit_text);
    // Each included layout is bound separately through its own binding's bind, so its children are
    // reached through tipLayout and toolbarLayout rather than through this class.
    this.tipLayout = IncludeTipBinding.bind(root.findViewById(R.id.tip_layout));
    this.toolbarLayout = HeaderBinding.bind(root.findViewById(R.id.toolbar_layout));
    this.scanInfoView = root.findViewById(R.id.scan_info_view);
    this.lottieView = root.findViewById(R.id.lottie_view);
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

  /**
   * Runs when the requested rebind executes. With nothing to bind, it only clears the flag, which
   * ends the pending state.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  public static JunkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JunkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.scenes_fragment_junk, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new JunkBinding(null, view);
  }

  public static JunkBinding bind(View view) {
    return new JunkBinding(null, view);
  }
}
