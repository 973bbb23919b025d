package base.ui

/** Marks the activities that host the app's pages (counted apart by the activity tracker). */
interface HostActivity
