package app.ui.fragment.host

/** A news tab (its title, its channel id), as the tab pages list them. */
typealias ListItem = app.ui.session.StringPair
