package app.ui.session

import android.content.Context
import android.view.View
import app.ad.request.AdRequest

interface LifecycleCallbacks {
	fun onCreate()
	fun setActive(active: Boolean)
	fun onResume()
	fun onPause()
	fun onDestroy()
	fun onStart(context: Context, request: AdRequest)
	fun onStop(context: Context, request: AdRequest)
	fun onConnect(context: Context, data: SessionInfo)
	fun onBind(context: Context, request: AdRequest)

	fun onDisconnect(context: Context, data: SessionInfo)

	/** A news item's click on the entry registered under its url (the registry's callers put none). */
	fun exec(view: View?, context: Context, url: String) {}
}
