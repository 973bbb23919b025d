package app.ad.fragment.flow

import app.config.remote.DeviceInfo
import app.config.remote.ResponseData

/** The response's tasks, in the getter form the random task factory (RandomAdPresenter) calls. */
fun ResponseData.getItems(): List<DeviceInfo>? = items

/** The task a web task page opens: the factory sets it as its mission, the page reads it as its urlRequest. */
var WebPageFragment.mission: DeviceInfo
    get() = urlRequest
    set(value) {
        urlRequest = value
    }
