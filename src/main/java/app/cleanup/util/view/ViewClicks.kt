package app.cleanup.util.view

import android.view.View
import app.route.util.debouncedClicks as routeDebouncedClicks

/** The app's debounced click listener (app.route.util) under the package the gallery preview row imports it from. */
fun View.debouncedClicks(block: (View) -> Unit) = routeDebouncedClicks(block)
