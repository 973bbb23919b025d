package com.mc.cpyr.lib_common.dialog

/** The dial's prize dialogs: the red packet (its draw count), the red packet opened, the gold award. */
typealias DrawResultDialog = ad.dialog.LotteryRedPacketFragment
typealias ExtraRewardDialog = ad.dialog.LotterySucFragment
typealias RewardDialog = ad.dialog.AwardDialogFragment
