/*
 * Holds the dial fragment's views, found by id once in the constructor, with the dial panel
 * wrapped in its own binding, plus the Presenter set as view model. One dirty flag tracks
 * rebinding. Setting the view model or calling invalidateAll marks the flag and requests a rebind.
 * executeBindings clears it without writing to any view, and hasPendingBindings reports it.
 */
package com.mc.cpyr.module_lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.presenter.Presenter;

import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;
import com.mc.cpyr.module_lottery.R;

/** Binding of the layout game_lottery_fragment_dial: holds its views by id (the dial panel is an included layout). */
public class GameLotteryFragmentDialBinding extends ViewDataBinding {

  public final GameLotteryLayoutDialPanelBinding lotteryPanel;

  public final ImageView flyImage;

  public final CommonUserWalletView topBar;

  public final FrameLayout container;

  protected Presenter mViewModel;

  private long mDirtyFlags = -1L;

  public GameLotteryFragmentDialBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The included panel's root is found by lottery_panel, so the panel's own ids are looked up
    // inside that view only.
    this.lotteryPanel = GameLotteryLayoutDialPanelBinding.bind(root.findViewById(R.id.lottery_panel));
    this.flyImage = root.findViewById(R.id.fly_image);
    this.topBar = root.findViewById(R.id.top_bar);
    this.container = root.findViewById(R.id.container);
    invalidateAll();
  }

  public void setViewModel(Presenter viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // ORs bit 1 in rather than replacing the flags, so any mark already pending stays set.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public Presenter getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted, so the view model can be set only through setViewModel.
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

  public static GameLotteryFragmentDialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GameLotteryFragmentDialBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.game_lottery_fragment_dial, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new GameLotteryFragmentDialBinding(null, view);
  }

  public static GameLotteryFragmentDialBinding bind(View view) {
    return new GameLotteryFragmentDialBinding(null, view);
  }
}
