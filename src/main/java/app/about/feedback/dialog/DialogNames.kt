package app.about.feedback.dialog

/** The open-ad dialog's arguments under the name its package imports. */
typealias DialogArgs = OpenAdDialog.DialogArgs

/** The open-ad dialog's status consumer under the name its package imports. */
typealias StatusConsumer = OpenAdDialog.StatusConsumer
