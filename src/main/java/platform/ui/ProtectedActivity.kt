package platform.ui

/** Marks an activity that the activity watcher keeps when it finishes all activities but the protected ones. */
interface ProtectedActivity
