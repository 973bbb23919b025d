package app.lib.shared.common.dialog.listener

/** The withdraw button's listener of the withdraw dialog under the name the dialog imports. */
typealias WithdrawClickListener = app.reward.dialog.listener.WithdrawCopyListener
