/*
 * Holds the views of a charging-battery container: a Lottie animation, a settings icon, a title
 * text and a frame container, each found once by id in the constructor. It also keeps the
 * ClockPresenter passed to setViewModel and returns it from getViewModel. Setting the presenter
 * marks bit 0x1 dirty and requests a rebind. executeBindings only clears the flags, though, so the
 * presenter changes no view here and is only read back through getViewModel.
 */
package app.lock.core.charging.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.clock.ClockPresenter;
import com.airbnb.lottie.LottieAnimationView;

import app.lock.core.charging.battery.R;

/** Binding of the layout lsc_layout_bat_cha_kl_container: holds its views by id. */
public class LscLayoutBatChaKlContainerBinding extends ViewDataBinding {

  public final LottieAnimationView lottieView;

  public final ImageView ivSettings;

  public final TextView tvTitle;

  public final FrameLayout container;

  protected ClockPresenter mViewModel;

  /**
   * -1L sets every bit until the constructor's invalidateAll reduces the value to 0x1. After that
   * it is 0x1 while a pass is pending and 0 once executeBindings has run.
   */
  private long mDirtyFlags = -1L;

  public LscLayoutBatChaKlContainerBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.lottieView = root.findViewById(R.id.lottie_view);
    this.ivSettings = root.findViewById(R.id.iv_settings);
    this.tvTitle = root.findViewById(R.id.tv_title);
    this.container = root.findViewById(R.id.container);
    invalidateAll();
  }

  public void setViewModel(ClockPresenter viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public ClockPresenter getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Because setVariable returns false, the presenter can only be supplied through setViewModel,
    // not by variable id.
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

  public static LscLayoutBatChaKlContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LscLayoutBatChaKlContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.lsc_layout_bat_cha_kl_container, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new LscLayoutBatChaKlContainerBinding(null, view);
  }

  public static LscLayoutBatChaKlContainerBinding bind(View view) {
    return new LscLayoutBatChaKlContainerBinding(null, view);
  }
}
