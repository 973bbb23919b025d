package ad.dialog

/** The dialog whose ad a status handler (AdStatusHandler) follows: any of this package's binding dialogs. */
typealias PagedDialog = BaseBindingDialog<*>
