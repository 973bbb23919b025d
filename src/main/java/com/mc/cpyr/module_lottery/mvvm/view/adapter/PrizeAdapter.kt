package com.mc.cpyr.module_lottery.mvvm.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.mvvm.model.LotteryInfo.WeightedItem

/** The dial's stage tasks: each shows its draws so far and is selected once its reward is ready. */
class PrizeAdapter(items: List<WeightedItem>) :
    BaseQuickAdapter<WeightedItem, BaseViewHolder>(R.layout.game_lottery_item_prize, items.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: WeightedItem) {
        holder.setText(R.id.prize_progress, item.progress.toString())
        holder.itemView.isSelected = item.finished
    }
}
