package app.ad.lifecycle

import base.util.device.BatteryMonitor
import shared.lifecycle.LiveValue

/** The battery state that the battery broadcasts report (BatteryMonitor), published to its observers through [updates]. */
object Battery {

    @JvmField
    val updates = LiveValue<State>()

    /** The current level and charging state. */
    val state: State
        get() = State(BatteryMonitor.level, BatteryMonitor.charging)

    data class State(val level: Int, val charging: Boolean)
}
