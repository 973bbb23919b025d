package app.module.document.ui

import android.net.Uri
import app.model.Track

// The document page's list page, tab listener, buttons' listeners and selection observer (app.clean.ui).
typealias DocumentSortFragment = app.clean.ui.DocumentSortFragment
typealias TabSelectListener = app.clean.ui.TabSelectListener
typealias ShareClickListener = app.clean.ui.ShareClickListener
typealias DeleteClickListener = app.clean.ui.DeleteClickListener
typealias MutableBox<T> = app.clean.ui.EmptyListObserver<T>

// The tabs' options, each posting its sort or filter type: sort tab 1 (types 4, 8), sort tab 2 (types 1, 2) and the
// filter tab (types 16, 32, 128, 256, 64, 512, in the order of the page's filter list).
typealias SuspendFunction = app.clean.ui.ModeChangeAction
typealias PopDownFragment = app.clean.ui.CleanStateAction
typealias ViewCompat = app.clean.ui.ResetStateAction
typealias ModeLambda = app.clean.ui.ShowInfoLambda
typealias FirstOptionAction = app.clean.ui.CleanStatusLambda
typealias SecondOptionAction = app.clean.ui.ImgStatusLambda
typealias ThirdOptionAction = app.clean.ui.SetModeLambda
typealias FourthOptionAction = app.clean.ui.ShowWarningLambda
typealias FifthOptionAction = app.clean.ui.ShowMessageLambda
internal typealias SixthOptionAction = app.clean.ui.ReportStatusLambda

/** A document's content uri (the document-tree scan keeps it as the track's artwork). */
val Track.fileUri: Uri?
    get() = artwork
