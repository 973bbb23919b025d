/*
 * Bundles row and col, two WxUserInfo values, center text, entries and slots.
 */
package app.cache.entry

import app.wx.model.WxUserInfo

data class PageLayout(
    val row: Int,
    val col: Int,
    val header: WxUserInfo,
    val footer: WxUserInfo,
    val center: String,
    val grid: List<PageEntry>,
    val slots: List<PageSlot> )
