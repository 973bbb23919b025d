package sdk.ads.core.api.task

/** A part that brings its kept state up to date when told (the ad gate's cache refresher implements it). */
interface Refreshable {
    fun refresh()
}
