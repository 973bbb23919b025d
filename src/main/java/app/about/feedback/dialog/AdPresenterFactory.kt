package app.about.feedback.dialog

/** The open-ad dialog's factory (its companion's create) under the name its callers use. */
typealias AdPresenterFactory = OpenAdDialog
