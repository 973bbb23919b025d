/*
 * Gives this package the app's device checks under the same name.
 */
package app.device.identity.provider

typealias DeviceChecks = app.device.DeviceChecks
