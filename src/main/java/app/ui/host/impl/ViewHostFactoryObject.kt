package app.ui.host.impl

import android.view.ViewGroup

/**
 * Makes the host that an ad is shown in; callers name it as an object.
 */
object ViewHostFactory {
    @JvmStatic
    fun create(group: ViewGroup): ViewGroupHost = app.ui.host.impl.create(group)
}
