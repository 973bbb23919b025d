/*
 * Pushes each emitted PageLayout into the fragment's lists, items to the phrase list and extras to
 * the answer list, creating and attaching adapters on the first emission and refilling them
 * afterwards, then refreshes answers and swaps in a new coroutine job.
 */
package app.phrase.ui

import androidx.lifecycle.Observer
import app.cache.entry.PageLayout
import app.phrase.ui.adapter.AnswerAdapter
import app.phrase.ui.adapter.PhraseAdapter
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import kotlinx.coroutines.launch

class PhraseObserver<T : Any>(val phrase: PhraseFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast throws if the value is not a PageLayout, whatever T is.
        val layout = value as PageLayout
        val pa = phrase.phraseAdapter
        if (pa == null) {
            phrase.phraseAdapter = PhraseAdapter(layout.items)
            phrase.binding.phraseRecycler.adapter = phrase.phraseAdapter
        } else {
            pa.items = layout.items
            pa.notifyDataSetChanged()
        }
        val aa = phrase.answerAdapter
        if (aa == null) {
            phrase.answerAdapter = AnswerAdapter(layout.extras)
            phrase.binding.answerRecycler.adapter = phrase.answerAdapter
            // The answer callback is attached only here, so later emissions keep the same one.
            phrase.answerAdapter?.listener = phrase.AnswerCallback()
        } else {
            aa.items = layout.extras
            aa.notifyDataSetChanged()
        }
        phrase.refreshAnswers()
        // Cancel any running job before starting a new one
        phrase.job?.cancel()
        phrase.job = phrase.scope.launch { phrase.Source2() }
    }
}
