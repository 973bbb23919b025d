package app.lottery.ads.config

/** A stage rule of the day's lottery config, under the top-level name the lottery layout's view imports. */
typealias AdRule = AdConfig.AdRule
