/*
 * Persists the entry's quota to the repository store, then passes the entry to selectedPhrases.
 */
package app.phrase.ui

import app.cache.entry.EntryKey

class PhraseViewModelUpdate(
    private val viewModel: PhraseViewModel,
    private val item: EntryKey
) {
    suspend fun update() {
        viewModel.repository.quotaStore().save(item.quota)
        viewModel.selectedPhrases.update(item)
    }
}
