package base.util.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.BatteryManager

/** Keeps the battery level and charging state that the battery broadcasts report. */
object BatteryMonitor {
    @JvmField
    @Volatile
    var level: Int = -1

    @JvmField
    @Volatile
    var charging: Boolean = false

    /** The level at or below which the battery counts as low (the low-battery popup counts such readings). */
    @JvmField
    val lowBattery = LowBattery()

    /** The system's low-battery warning level, or Android's default warning level (15) where the system has none. */
    class LowBattery {
        val level: Int
            get() {
                val system = Resources.getSystem()
                val id = system.getIdentifier("config_lowBatteryWarningLevel", "integer", "android")
                return if (id != 0) system.getInteger(id) else 15
            }
    }

    @JvmField
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        }
    }
}
