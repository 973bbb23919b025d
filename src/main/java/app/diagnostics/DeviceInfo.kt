package app.diagnostics

import app.bootstrap.AppProxy

/** The fields every statistics event carries: the app's id, channel and version, and with the flag the device's id. */
object DeviceInfo {
    @JvmStatic
    fun commonParams(withDevice: Boolean): MutableMap<String, String> {
        val params = HashMap<String, String>()
        params["appid"] = AppProxy.getAppId()
        params["channel"] = AppProxy.getChannel()
        params["version"] = AppProxy.versionName()
        if (withDevice) params["device"] = AppProxy.getInstanceId()
        return params
    }
}
