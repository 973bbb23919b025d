/*
 * Dims and disables the empty and action views of an AppBrowser page while the observed list is
 * empty, and restores full opacity and clickability once it has items.
 */
package app.clean.ui

import androidx.lifecycle.Observer

class CleanEmptyObserver<T>(val page: AppBrowser) :
    Observer<T> {

    override fun onChanged(sectionData: T) {
        // If the observed value is not a List, the cast throws ClassCastException.
        if ((sectionData as List<*>).isEmpty()) {
            page.binding().emptyView.isClickable = false
            page.binding().emptyView.alpha = 0.5f
            page.binding().actionView.isClickable = false
            page.binding().actionView.alpha = 0.5f
        } else {
            page.binding().emptyView.isClickable = true
            page.binding().emptyView.alpha = 1f
            page.binding().actionView.isClickable = true
            page.binding().actionView.alpha = 1f
        }
    }
}
