/*
 * Re-sorts the host fragment with each observed value that is non-null and listed in host.ids.
 */
package app.clean.ui

import androidx.lifecycle.Observer as ValueObserver

class SelectionObserver(val host: DocumentSortFragment): ValueObserver<Int> {
    override fun onChanged(value: Int?) {
        value?.let {
            if (host.ids.contains(it)) {
                //值在可选的排序方式中时才重新排序
                applySort(host, it)
            }
        }
    }

}
