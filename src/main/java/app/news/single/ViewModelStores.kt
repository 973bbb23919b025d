package app.news.single

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

/* The view-model store's map, which the news list reads as lifecycle's store keeps it (private in the
 * lifecycle 2.5 built here, so it is reached by name). */
@Suppress("UNCHECKED_CAST")
internal val ViewModelStore.mMap: HashMap<String, ViewModel>
    get() = ViewModelStore::class.java.getDeclaredField("mMap").apply { isAccessible = true }.get(this)
        as HashMap<String, ViewModel>

/** A news tab's id: the second of its (title, id) pair, as the news cache reads its first tab's id. */
internal val app.ui.session.StringPair.id: String
    get() = second
