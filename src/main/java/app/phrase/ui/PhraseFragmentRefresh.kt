/*
 * After a five-second pause, this refreshes the fragment, attaches an overlay over its root layout
 * and highlights the view model's matching item.
 */
package app.phrase.ui

import app.phrase.feature.main.databinding.PhraseBinding
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import kotlinx.coroutines.delay

class PhraseFragmentRefresh(private val fragment: PhraseFragment) {
    suspend fun refresh() {
        delay(5000L)
        fragment.refreshView()

        // If the fragment has no view by then, it returns before adding the overlay or
        // highlighting.
        val content = fragment.view ?: return
        val overlay = fragment.animationLazy.value

        fragment.overlay = overlay.addOverlay(
            (fragment.binding as PhraseBinding).rootLayout,
            content
        )

        fragment.viewModel.findMatchingItem()?.let {
            it.highlighted = true
            fragment.adapter?.notifyItemChanged(it.index)
        }
    }
}
