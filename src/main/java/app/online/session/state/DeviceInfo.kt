/*
 * Mutable holder for one device attribute, with every field defaulting to empty.
 */
package app.online.session.state

data class DeviceInfo(
    var key: String = "",
    var value: String = "",
    var type: String = ""
)
