package app.reward.lib.common.data

/** The reward source settings under the name the reward dialogs use. */
typealias AbsConstants = app.anim.fly.SourceSettings
