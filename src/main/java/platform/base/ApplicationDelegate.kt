package platform.base

import android.app.Application
import android.content.Context

/**
 * What an application does at its start, handed to a delegate: the application drives its steps in turn
 * ([attachBaseContext], [loadData], [prepare], [initialize]); a step that a delegate does not take does nothing.
 */
abstract class ApplicationDelegate(@JvmField val application: Application) {
    open fun attachBaseContext(target: Context) {
    }

    open fun loadData() {
    }

    open fun prepare() {
    }

    open fun initialize() {
    }
}
