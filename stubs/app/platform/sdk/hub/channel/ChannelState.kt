// Stand-in for the ad SDK's buy-channel attribution state, which is not served: no attribution service answers here,
// so the channel is not matched (the app then waits for a match result, which does not come).
package app.platform.sdk.hub.channel

class ChannelState private constructor() {
    @Volatile
    var isMatched: Boolean = false

    companion object {
        private val INSTANCE = ChannelState()

        @JvmStatic
        fun instance(): ChannelState = INSTANCE
    }
}
