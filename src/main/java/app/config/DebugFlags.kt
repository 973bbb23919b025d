package app.config

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.sdk.core.startup.consent.ConsentHandler

object DebugFlags {

    /** Starts the pages that the activity launcher opens. */
    @JvmStatic
    val schedulerLazy: PageStarter by lazy { PageStarter() }

    /** The user agreed to the privacy policy in the welcome dialog. */
    @JvmStatic
    fun onAgree() {
        ConsentHandler.instance.onAgreed()
    }

    /** Shows the app's page in the system settings, where the point page's fix is made. */
    @JvmStatic
    fun show(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        schedulerLazy.startNow(context, intent)
    }
}
