package app.cleanup.route.util

import android.view.View
import app.route.util.debouncedClicks as routeDebouncedClicks

/** The app's debounced click (app.route.util) under the package the tools menu imports it from. */
inline fun View.debouncedClicks(crossinline block: (View) -> Unit) = routeDebouncedClicks { block(it) }
