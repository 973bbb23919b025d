package app.main.common.ext

import android.view.View
import app.route.util.debouncedClicks as viewDebouncedClicks

/** The debounced click helper (app.route.util's view extension) under the call form of this package. */
fun debouncedClicks(view: View, block: (View) -> Unit) = view.viewDebouncedClicks(block)
