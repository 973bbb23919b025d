package app.host.ads.base.page.activity

/** The page an ad flow runs in: the activity launcher's page (as app.base.ui.common.scenes.page.AdActivity). */
typealias AdActivity = app.ui.compose.ComposeActivity
