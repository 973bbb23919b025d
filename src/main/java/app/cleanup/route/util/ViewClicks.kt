package app.cleanup.route.util

import android.view.View
import app.route.util.debouncedClicks as routeDebouncedClicks
import app.route.util.setDebouncedClick as routeSetDebouncedClick

/** The app's debounced click (app.route.util) under the package the tools menu imports it from. */
inline fun View.debouncedClicks(crossinline block: (View) -> Unit) = routeDebouncedClicks { block(it) }

/** The same in the call forms the clean-up rows use. */
@JvmName("debouncedClicksOf")
fun debouncedClicks(view: View, block: (View) -> Unit) = view.routeDebouncedClicks(block)

fun View.setDebouncedClick(listener: View.OnClickListener) = routeSetDebouncedClick(listener)
