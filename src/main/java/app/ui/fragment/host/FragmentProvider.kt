/*
 * Contract for building a fragment for a level and phase, and for reporting verification through a
 * boolean callback.
 */
package app.ui.fragment.host

import androidx.fragment.app.Fragment
import app.model.Consumer

interface FragmentProvider {
    fun createFragment(level: Int, phase: String): Fragment?

    fun verify(callback: Consumer<Boolean>)
}
