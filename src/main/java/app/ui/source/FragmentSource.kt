package app.ui.source

import androidx.fragment.app.Fragment

import oOOO0O0.oO00oO0o.oOoOoooo_2

import oo0O00.oO0oOo00.oO0oOo00.o00OOO.OOo_2

interface FragmentSource{
    fun getFragment(): OOo_2<Fragment>

    fun bindOwner(fragment: oOoOoooo_2)
}
