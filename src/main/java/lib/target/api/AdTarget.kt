package lib.target.api

/** Where an ad dialog is shown: the fragment manager it is added to. */
typealias AdTarget = androidx.fragment.app.FragmentManager
