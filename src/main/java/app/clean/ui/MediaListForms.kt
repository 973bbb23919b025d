package app.clean.ui

import app.cleanup.databinding.FragmentCyleLorBinding

// The media list page (CyleLorFragment) as its second select-all and sort observers read it: its binding, and the
// page under the name the sort observer gives it, whose allowed sort types (selectedIds, the page's arguments) are
// applied by regrouping the list in that order (groupByAge), as the document list page applies its sort types.
val CyleLorFragment.binding: FragmentCyleLorBinding get() = mBinding

typealias AppBrowserStack = CyleLorFragment

fun CyleLorFragment.applySelection(type: Int) = groupByAge(type)
