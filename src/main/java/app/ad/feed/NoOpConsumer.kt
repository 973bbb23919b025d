/*
 * A single shared Consumer that accepts any AdResult of AdRequest and ignores it.
 */
package app.ad.feed

import app.ad.model.AdResult
import app.ad.request.AdRequest
import app.model.Consumer

object NoOpConsumer:Consumer<AdResult<AdRequest>> {
    override fun accept(t: AdResult<AdRequest>) {

    }
}
