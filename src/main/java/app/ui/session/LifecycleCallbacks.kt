package app.ui.session

import android.content.Context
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
}
