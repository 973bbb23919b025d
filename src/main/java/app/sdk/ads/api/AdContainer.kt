package app.sdk.ads.api

import android.app.Activity
import android.view.View

/** Where a loaded ad's view is put: the host's container and its activity. */
interface AdContainer {
    val activity: Activity?

    fun showView(view: View?, whom: String)
}
