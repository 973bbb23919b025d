package app.api

/** What the app's info calls once it is ready. */
interface Callbacks {
    fun onReady()
}
