package app.ui.search

import android.text.Editable
import android.text.TextWatcher
import app.cleanup.appmanager.AppManagerActivity

/** Hands the search field's text to the view model, whose pages filter their lists by it. */
class SearchTextWatcher(private val owner: AppManagerActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        owner.getViewModel().searchQuery.value = s?.toString() ?: ""
    }
}
