package app.api

import app.core.api.SdkHolder
import app.core.api.SdkInfo

/** Where the app's info is kept for those that read it later: the SDK holder, under the name start-up installs it by. */
object AppInfoHolder {

    @JvmStatic
    fun install(info: SdkInfo) {
        SdkHolder.register(info)
    }
}
