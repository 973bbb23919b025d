/*
 * A click closes the hosting screen when the given context is an Activity; otherwise nothing
 * happens.
 */
package app.clean.ui.junk

import android.app.Activity
import android.content.Context
import android.view.View

class CloseActivityListener(container: JunkSummaryContainer, private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        if(context is Activity) {
            context.finish()
        }
    }
}
