/*
 * Prepares each AdRequest by giving it a new SimpleAdHolder parent and the view model's extra.
 */
package app.ad.splash.viewmodel

import app.ad.request.AdRequest
import app.model.Consumer
import app.ads.nativeview.SimpleAdHolder

class ListViewHolder<T : Any>(
    private val viewModel: AdViewModel
) : Consumer<T> {
    override fun accept(result: T) {
        (result as AdRequest).apply {
            parent = SimpleAdHolder()
            putExtra(viewModel.adParams.extraKey, viewModel.adParams.extraValue)
        }
    }
}
