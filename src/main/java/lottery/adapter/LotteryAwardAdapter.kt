package lottery.adapter

/** The lottery's stage list adapter: the dial's stage adapter (each stage's draws so far, selected once ready). */
typealias LotteryAwardAdapter = com.mc.cpyr.module_lottery.mvvm.view.adapter.PrizeAdapter
