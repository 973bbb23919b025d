package app.base.ui.dialog.paged

/** The main screen's mark (the activity that hosts the tabs), under the name the foreground open ad tests for. */
typealias PagedDialog = app.lib.lifecycle.ext.host.TabHost
