/*
 * Wraps the dial panel's root and looks up its six views by id once, in the constructor; bind
 * takes the panel's root view, which GameLotteryFragmentDialBinding finds by lottery_panel.
 */
package com.mc.cpyr.module_lottery.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.module_lottery.R;
import com.mc.cpyr.module_lottery.mvvm.view.widgets.AutoLotteryView;

/** Binding of the included layout game_lottery_layout_dial_panel (the dial, its switch, stages and ad). */
public class GameLotteryLayoutDialPanelBinding {

  public final View root;

  public final FrameLayout adContainer;

  public final AutoLotteryView residueView;

  public final RecyclerView recyclerView;

  public final View guideView;

  public final TextView autoButton;

  public final ImageView dialImage;

  /**
   * Private, so bind is the only way to make one; an id the layout lacks leaves its field null,
   * since findViewById returns null.
   */
  private GameLotteryLayoutDialPanelBinding(View root) {
    this.root = root;
    this.adContainer = root.findViewById(R.id.ad_container);
    this.residueView = root.findViewById(R.id.residue_view);
    this.recyclerView = root.findViewById(R.id.recycler_view);
    this.guideView = root.findViewById(R.id.guide_view);
    this.autoButton = root.findViewById(R.id.auto_button);
    this.dialImage = root.findViewById(R.id.dial_image);
  }

  public View getRoot() {
    return root;
  }

  public static GameLotteryLayoutDialPanelBinding bind(View view) {
    return new GameLotteryLayoutDialPanelBinding(view);
  }
}
