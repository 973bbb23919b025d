package app.lib.dialog.util

/** Shows a fragment in a container: [app.crash.report.FragmentNavigator] under the name this package imports. */
typealias PagedDialog = app.crash.report.FragmentNavigator
