package app.device

import base.util.device.BatteryMonitor

/** The battery's state as the battery time popup reads it: its charge in percent (the battery monitor's level). */
object BatteryInfo {

    class Status(@JvmField val percent: Int)

    val status: Status get() = Status(BatteryMonitor.level)
}
