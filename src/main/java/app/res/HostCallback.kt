package app.res

/** The host that the app's fragments require of their activity: the app's base activity. */
typealias HostCallback = com.base.ui.view.frame.activity.BaseActivity
