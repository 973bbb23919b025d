package app.core.ui.ext

import android.view.View
import app.route.util.debouncedClicks as routeDebouncedClicks

/** The app's debounced click listener (app.route.util) under the package the home menu row imports it from. */
fun View.debouncedClicks(block: (View) -> Unit) = routeDebouncedClicks(block)
