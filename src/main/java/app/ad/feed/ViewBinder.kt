/*
 * Base type whose subclasses attach content to a given ad container view.
 */
package app.ad.feed

import android.view.View

abstract class ViewBinder {
    abstract fun bind(adContainer: View)
}
