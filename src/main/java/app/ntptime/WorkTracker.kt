package app.ntptime

/** An online work that has done its job leaves the network-time pass ([OnlineWorkRegistry]). */
object WorkTracker {
    @JvmStatic
    fun markDone(key: String) {
        OnlineWorkRegistry.unregister(key)
    }
}
