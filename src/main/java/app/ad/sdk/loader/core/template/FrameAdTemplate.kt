package app.ad.sdk.loader.core.template

import android.view.ViewGroup
import app.ui.host.api.ViewHost
import app.ui.host.impl.ViewGroupHost

/** The container an ad is shown in. */
object FrameAdTemplate {
    @JvmStatic
    fun of(container: ViewGroup): ViewHost = ViewGroupHost(container)
}
