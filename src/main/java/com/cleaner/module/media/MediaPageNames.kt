package com.cleaner.module.media

// The video page's list pages, tab actions, observers and clean task under the names it imports: the first tab (by
// date, by size) posts sort types 4 and 8, the second (kinds) 1 and 2.
typealias MediaListFragment = app.clean.ui.CyleLorFragment
typealias FirstTabPrimaryListener = app.clean.ui.VideoStatusLambda
typealias FirstTabSecondaryListener = app.clean.ui.VideoCleanAction
typealias SecondTabPrimaryListener = app.clean.ui.SetModeOneLambda
typealias SecondTabSecondaryListener = app.clean.ui.SetModeTwoLambda
typealias SelectionObserver<T> = app.clean.ui.VideoCleanEmptyObserver<T>
typealias PendingObserver<T> = app.clean.ui.FragmentObserver<T>
typealias VideoTabSelectedListener = app.clean.ui.TabSelectListener2
typealias CleanSelectedTask = app.clean.ui.LoadMediaRunnable
