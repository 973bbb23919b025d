/*
 * Holds the lottery layout's five views, found by id once in the constructor, and tracks rebinding
 * with one dirty flag. The layout has no variables and no observed fields. So setVariable and
 * onFieldChange accept nothing, and executeBindings only clears the flag. invalidateAll sets the
 * flag and asks for a rebind, and hasPendingBindings reports whether it is still set.
 */
package com.game.core.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.game.core.lottery.R;
import com.mc.cpyr.module_lottery.mvvm.view.widgets.AutoLotteryView;

/** Binding of the layout game_lottery_layout_lottery: holds its views by id. */
public class GameLotteryLayoutLotteryBinding extends ViewDataBinding {

  public final View lotteryProgress;

  public final View lotteryResultView;

  public final AutoLotteryView autoLotteryView;

  public final RecyclerView stageRv;

  public final TextView lotteryBtn;

  /**
   * Starts with every bit set (-1), then the constructor's invalidateAll call resets it to 1;
   * every read and write holds this binding's monitor.
   */
  private long mDirtyFlags = -1L;

  public GameLotteryLayoutLotteryBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.lotteryProgress = root.findViewById(R.id.lottery_progress);
    this.lotteryResultView = root.findViewById(R.id.lottery_result_view);
    this.autoLotteryView = root.findViewById(R.id.auto_lottery_view);
    this.stageRv = root.findViewById(R.id.stage_rv);
    this.lotteryBtn = root.findViewById(R.id.lottery_btn);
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

  public static GameLotteryLayoutLotteryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GameLotteryLayoutLotteryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflated unattached so that the returned view is the layout's own root; it is added to root
    // only when attachToRoot is true, which then needs a non-null root.
    View view = inflater.inflate(R.layout.game_lottery_layout_lottery, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new GameLotteryLayoutLotteryBinding(null, view);
  }

  public static GameLotteryLayoutLotteryBinding bind(View view) {
    return new GameLotteryLayoutLotteryBinding(null, view);
  }
}
