package app.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

/** Starts the app's pages: now, or deferred to the main thread's next turn (a launch from the background). */
class PageStarter {

    fun startNow(context: Context, intent: Intent) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun startDeferred(context: Context, intent: Intent) {
        Handler(Looper.getMainLooper()).post { startNow(context, intent) }
    }
}
