package app.clean.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import app.cleanup.core.databinding.FragmentDocumentSortBinding
import app.model.Track
import com.drakeet.multitype.MultiTypeAdapter

// The document page (app.module.document.ui.CleanPageFragment) and its list page (DocumentSortFragment) under the
// names this package's actions, observers and list callbacks give them.
typealias CleanPageFragment = app.module.document.ui.CleanPageFragment
typealias DocumentCleanFragment = app.module.document.ui.CleanPageFragment
typealias VideoCleanBridge = app.module.document.ui.CleanPageFragment
typealias FileOpenHost = DocumentSortFragment
typealias DocumentSortBridge = DocumentSortFragment
typealias EmptyViewObserver<T> = DocumentEmptyObserver<T>
typealias ScanResult = ItemToggleLambda

// sort type 4 of the list page: smallest first (8, SizeComparator, is largest first)
typealias SizeDescComparator = ItemSizeComparator<Track>

fun modelOf(owner: CleanPageFragment) = CleanPageFragment.modelOf(owner)

fun applySort(self: DocumentSortFragment, type: Int) = DocumentSortFragment.applySort(self, type)

/** A document's date (the time its list page groups by), which the date sorts compare. */
val Track.firSeg: Long
    get() = duration

fun MultiTypeAdapter.setData(list: List<Any>) {
    items = list
}

// the list page's views, read through its binding
val ViewDataBinding.emptyView: View
    get() = (this as FragmentDocumentSortBinding).emptyView
val ViewDataBinding.listView: View
    get() = (this as FragmentDocumentSortBinding).listView
val ViewDataBinding.footerView: View
    get() = (this as FragmentDocumentSortBinding).footerView
