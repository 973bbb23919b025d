/*
 * Groups pinned, recent, starred and hidden update entries with page keys and a page count into
 * one sort configuration.
 */
package app.sort.model

import app.config2.ConfigParcel
import app.config2.DefaultUpdateInfo
import app.config2.UpdateInfo

data class SortConfig(
    var pinnedItems: List<UpdateInfo>?,
    var recentItems: MutableList<DefaultUpdateInfo>?,
    var starredItems: MutableList<DefaultUpdateInfo>?,
    var hiddenItems: List<UpdateInfo>?,
    var pageKeys: MutableList<ConfigParcel>?,
    val pageCount: Int
)
