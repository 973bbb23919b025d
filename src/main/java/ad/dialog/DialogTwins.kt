package ad.dialog

/** The red-packet dialog's countdown: its close view shows on the last tick. */
typealias PopDownFragment = CountdownVisibilityAction

/** The red-packet dialog's close buttons: each closes it with the negative result. */
typealias RedPacketCloseClickListener = SecondDialogDismissClickListener
typealias RedPacketCloseXClickListener = SecondDialogDismissClickListener
