package app.cpu.model

import android.view.View
import app.common.log.Logger.AdViewRegistry

/** An ad post's click callback: logs the click of the feed source's post (the post itself handles the click). */
class CpuLoadCallback(val source: CpuFeedSource) : androidx.core.util.Consumer<View> {
    override fun accept(view: View) {
        AdViewRegistry.logger.log("${source.javaClass.simpleName} click $view")
    }
}
