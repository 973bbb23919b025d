package app.util.device

/** The device facts under the package the sync service's foreground step imports them from. */
typealias DeviceChecks = app.device.DeviceChecks
