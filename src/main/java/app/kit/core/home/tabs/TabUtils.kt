package app.kit.core.home.tabs

/** The tab lookup of the main screen's tabs manager, under the name it imports. */
typealias TabUtils = app.tabs.newtab.TabSwitcher
