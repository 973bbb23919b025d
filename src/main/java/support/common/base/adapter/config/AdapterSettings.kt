package support.common.base.adapter.config

/** How a call adapter treats the calls it adapts; [DEFAULT] leaves them as Retrofit makes them. */
class AdapterSettings private constructor() {
    companion object {
        @JvmField
        val DEFAULT = AdapterSettings()
    }
}
