package app.clean.manager.cleanup.ui.appmanager

import android.view.View
import app.cleanup.appmanager.AppManagerActivity

/** The toolbar's back arrow: closes the app manager. */
class AppManagerBackListener(private val activity: AppManagerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
