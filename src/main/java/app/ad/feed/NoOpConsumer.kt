package app.ad.feed

import app.ad.model.AdResult
import app.model.Consumer

object NoOpConsumer:Consumer<AdResult> {
    override fun accept(t: AdResult?) {

    }
}
