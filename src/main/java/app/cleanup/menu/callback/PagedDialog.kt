package app.cleanup.menu.callback

import app.model.Consumer

/** The callback the config observer hands the news page factory's check to: it logs the outcome (BooleanLogConsumer). */
object PagedDialog {
    @JvmField
    val host: Consumer<Boolean> = BooleanLogConsumer
}
