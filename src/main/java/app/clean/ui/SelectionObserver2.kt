/*
 * Passes an observed Int id to applySelection only when selectedIds already contains it, and
 * ignores any other id.
 */
package app.clean.ui

import androidx.lifecycle.Observer

class SelectionObserver2<T>(val parentPage: AppBrowserStack) :
    Observer<T> {

    override fun onChanged(sectionData: T) {
        if (parentPage.selectedIds.contains((sectionData as Int))) {
            parentPage.applySelection(sectionData)
        }
    }
}
