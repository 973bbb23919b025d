/*
 * Value holder for one link; data-class equality and copy cover all four fields.
 */
package app.ui.text.links

data class LinkData(val targetId: Int, val displayText: String, val backingUrl: String, val labelTag: String)
