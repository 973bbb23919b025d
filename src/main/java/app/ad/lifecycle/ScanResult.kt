package app.ad.lifecycle

import base.util.device.BatteryMonitor

/**
 * The battery reading the battery scene page shows in its title (cacheInfo.score, a percentage): the level the app's
 * battery monitor last received.
 */
object ScanResult {

    class BatteryScore(@JvmField val score: Int)

    val cacheInfo: BatteryScore get() = BatteryScore(BatteryMonitor.level)
}
