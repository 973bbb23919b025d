/*
 * Observes a LiveData and, on each change, either shows the size text filled with the current
 * search query or hides it. The text is shown only when the query is non-empty and contains
 * neither of two decoded strings. Otherwise it is set to GONE, so it takes no layout space.
 */
package app.ui.search

import android.view.View
import app.cleanup.appmanager.AppManagerActivity
import strings.codec.StringDecoder as ByteStringDecoder
import oOOO0O0.OooO0oO.oO0oOo00
import androidx.lifecycle.Observer

class ClearButtonVisibilityListener<T>(val clearButton: AppManagerActivity) : Observer<T> {
    @Override
    override fun onChanged(value: T) {
        val queryText = clearButton.getViewModel().searchQuery.value
        val isNotEmpty = !queryText.equals("", ignoreCase = false)
        val containsExcludedText = clearButton.getViewModel().searchQuery.value?.contains(ByteStringDecoder.decode(byteArrayOf(), 125))
        val containsOtherExcludedText = clearButton.getViewModel().searchQuery.value?.contains(oO0oOo00.o00O0oO(byteArrayOf(), 131))
        // Because the Kotlin "and" operator does not short-circuit, both contains results are
        // computed before this test runs.
        if (isNotEmpty and !containsExcludedText!! and !containsOtherExcludedText!!) {
            clearButton.getSizeText().visibility = View.VISIBLE
            clearButton.getSizeText().text = clearButton.getViewModel().searchQuery.value
        } else {
            clearButton.getSizeText().visibility = View.GONE
        }
    }
}
