package app.home.util.view

import android.view.View
import app.route.util.debouncedClicks as routeDebouncedClicks
import app.route.util.setDebouncedClick as routeSetDebouncedClick

/** The app's debounced click listener (app.route.util) under the package the home adapters import it from. */
fun View.setDebouncedClick(listener: View.OnClickListener) = routeSetDebouncedClick(listener)

/** Its block form, as the scene menu row imports it. */
fun View.debouncedClicks(block: (View) -> Unit) = routeDebouncedClicks(block)
