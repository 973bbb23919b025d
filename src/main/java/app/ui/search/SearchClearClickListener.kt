package app.ui.search

import android.view.View
import app.cleanup.appmanager.AppManagerActivity

/** The search field's close button: empties the field, so that the pages show all apps again. */
class SearchClearClickListener(private val owner: AppManagerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.searchInput.setText("")
    }
}
