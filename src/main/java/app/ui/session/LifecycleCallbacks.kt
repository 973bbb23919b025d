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

	/**
	 * A news row's click on the entry registered under its page key: opens the item's article page with its title and
	 * URL (as the server's news gives them: path and scheme), as the CPU feed's rows do, and tells [onConnect] once the
	 * page is closed.
	 */
	fun exec(view: View?, context: Context, item: SessionInfo) {
		news.NewsActivity.startActivity(context, item.path ?: "", item.scheme ?: "", app.model.Consumer { onConnect(context, item) })
	}
}
