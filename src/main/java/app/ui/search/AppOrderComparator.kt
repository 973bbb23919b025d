package app.ui.search

import app.context.AppContext
import app.sort.model.AppInfoUtils
import app.sort.model.FileItem

/** Orders apps by when they were last used, most recently used first. */
class AppOrderComparator : Comparator<FileItem> {
    override fun compare(a: FileItem, b: FileItem): Int {
        val context = AppContext.getAppContext()
        return compareValues(AppInfoUtils.getLastUsedTime(context, b.key), AppInfoUtils.getLastUsedTime(context, a.key))
    }
}

/** Orders apps by when they were last used, least recently used first. */
class AppOrderComparatorAlt : Comparator<FileItem> {
    override fun compare(a: FileItem, b: FileItem): Int = AppOrderComparator().compare(b, a)
}
