package app.phrase.ui

import app.reward.ui.PhraseLoader
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The phrase page's start: reads the kept answer quota and board version and hands them to the page. */
class Analytics(private val viewModel: PhraseViewModel, unused: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectedPhrases.update(PhraseLoader(viewModel.repository)())
    }
}
