package app.scenes.ads.loading

import app.about.feedback.dialog.OpenAdDialog

/** The ad dialog's tag part: its ad id. */
val OpenAdDialog.DialogArgs.tag: String
    get() = adId
