package app.phrase.ui

import app.reward.ui.PhraseDataFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** The phrase page's board load: two crossing phrases and the answer choices, handed to the page. */
class AppDatabase(private val viewModel: PhraseViewModel, unused: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.phrases.update(withContext(Dispatchers.IO) { PhraseDataFetcher(viewModel.repository).fetch() })
    }
}
