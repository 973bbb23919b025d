/*
 * Holds an ad item's name, optional creator and cached listener handle.
 */
package app.ad.feed.model

import app.ui.host.api.ScreenListener
import app.ad.view.binding.AdViewCreator

data class ComponentHolder(
    val name: String,
    val creator: AdViewCreator?,
) {
    var schedulerLazy: ScreenListener? = null
}
