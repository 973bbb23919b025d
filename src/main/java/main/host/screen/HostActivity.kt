package main.host.screen

/** The page the lock news page is put in: the ad flow's page, the activity launcher's (as AdActivity). */
typealias HostActivity = app.ui.compose.ComposeActivity
