package app.cleanup.menu.callback

import android.content.Context
import app.ui.session.SessionInfo

/**
 * The menu callbacks' reporter under the name and call forms the consent handler uses, as its twin MenuActionHandler
 * calls it: attach reports the session's event with its status, detach shows the info dialog ([ErrorReporter]).
 */
internal object RefreshFragment {
    fun attach(info: SessionInfo, status: String) = ErrorReporter.reportEvent(info, status)

    fun detach(context: Context) = ErrorReporter.showInfoDialog(context)
}
