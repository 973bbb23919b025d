package app.common.device.battery

/** The battery state that the battery broadcasts report, under the package the low-battery popup imports it from. */
typealias BatteryMonitor = base.util.device.BatteryMonitor
