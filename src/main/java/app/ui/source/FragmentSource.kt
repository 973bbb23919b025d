/*
 * Contract for supplying a Fragment as an Observable and binding a LifecycleOwner.
 */
package app.ui.source

import androidx.fragment.app.Fragment

import androidx.lifecycle.LifecycleOwner

import io.reactivex.rxjava3.core.Observable

interface FragmentSource{
    fun getFragment(): Observable<Fragment>

    fun bindOwner(fragment: LifecycleOwner)
}
