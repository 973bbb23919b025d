package app.ad.sdk.functions

/** Takes each state of an ad load. */
interface StateConsumer<T> {
    fun accept(t: T)
}
