package app.base.ui.common.scenes.page

/** The page that shows the ad-flow fragments (the activity launcher's page), under the name the ad page casts its host to. */
typealias AdActivity = app.ui.compose.ComposeActivity
