package device.checks

/** The device facts under the package the activity watcher imports them from. */
typealias DeviceChecks = app.device.DeviceChecks
