/*
 * Supplies a Fragment synchronously; implementations may throw a RuntimeException instead.
 */
package app.ui.state

import androidx.fragment.app.Fragment

abstract interface FragmentProvider{
    @Throws(RuntimeException::class)
    fun getFragment(): Fragment
}
