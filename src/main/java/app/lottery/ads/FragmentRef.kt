package app.lottery.ads

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

/** The lottery dial that a refresh callback (LotteryRefreshHandler) acts on. */
class FragmentRef(@JvmField val fragment: LotteryFragment)
