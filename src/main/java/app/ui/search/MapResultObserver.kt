/*
 * Receives observed values and only casts each to a nullable map.
 */
package app.ui.search

import androidx.lifecycle.Observer as ValueObserver

object MapResultObserver : ValueObserver<Any?> {

    override fun onChanged(value: Any?) {
        value as Map<*, *>?
    }

}
