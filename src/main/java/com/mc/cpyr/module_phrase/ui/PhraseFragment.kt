package com.mc.cpyr.module_phrase.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.anim.fly.LottieOverlay
import app.cache.entry.EntryKey
import app.cache.entry.PageEntry
import app.cache.entry.PageLayout
import app.cache.entry.PageSlot
import app.phrase.feature.main.databinding.PhraseBinding
import app.phrase.ui.AdInterstitialObserver
import app.phrase.ui.HeaderToolbarListener
import app.phrase.ui.ItemChangeObserver
import app.phrase.ui.PhraseCountObserver
import app.phrase.ui.PhraseFragmentRefresh
import app.phrase.ui.PhraseObserver
import app.phrase.ui.PhraseViewModel
import app.phrase.ui.PhraseViewModelFactory
import app.phrase.ui.PhraseViewModelUpdate
import app.phrase.ui.quota
import app.phrase.ui.title
import app.phrase.ui.adapter.AnswerAdapter
import app.phrase.ui.adapter.PhraseAdapter
import app.registry.awards.AwardRegistry
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The phrase game's page: a board of two crossing phrases with the crossing character missing, and the characters
 * to choose it from. A choice fills the missing cell and counts as a hit or a miss; a right one earns an award, a wrong
 * one shows the wrong-answer tips.
 */
class PhraseFragment : BaseBindingFragment<PhraseBinding>() {
    val viewModel: PhraseViewModel by lazy {
        ViewModelProvider(this, PhraseViewModelFactory()).get(PhraseViewModel::class.java)
    }

    var phraseAdapter: PhraseAdapter? = null
    var answerAdapter: AnswerAdapter? = null

    /** The board's adapter, as the cell observer names it. */
    val schedulerLazy: PhraseAdapter? get() = phraseAdapter

    /** The choices' adapter, as the hint names it. */
    val adapter: AnswerAdapter? get() = answerAdapter

    /** Wrong answers left, as the count observer sets it. */
    var remainingCount = 0

    /** The hint's delayed run for the board shown. */
    var job: Job? = null
    val scope: CoroutineScope get() = lifecycleScope

    val animationLazy = lazy { LottieOverlay() }

    /** The game's awards, of which a right answer draws one by weight. */
    val awardRegistry = AwardRegistry()

    /** The hint's animation over the page, while it shows. */
    var overlay: View? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PhraseBinding =
        PhraseBinding.inflate(inflater, container, false)

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun initData() {
        super.initData()
        binding.headerToolbar.clickListener = HeaderToolbarListener(this)
        binding.phraseRecycler.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.answerRecycler.layoutManager = GridLayoutManager(requireContext(), 4)
        viewModel.phrases.observe(this, PhraseObserver<PageLayout>(this))
        viewModel.selectedPhrases.observe(this, PhraseCountObserver<EntryKey>(this))
        viewModel.results.observe(this, ItemChangeObserver<PageEntry>(this))
        viewModel.finishCount.observe(this, AdInterstitialObserver<Int>(this))
    }

    /** A new board's choices start unpicked. */
    fun refreshAnswers() {
        answerAdapter?.items?.forEach { it.dirty = false }
        answerAdapter?.notifyDataSetChanged()
    }

    /** Takes the hint's animation off the page. */
    fun refreshView() {
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
    }

    /** The hint: after a while the right choice is marked. */
    suspend fun Source2() = PhraseFragmentRefresh(this).refresh()

    inner class AnswerCallback : AnswerAdapter.OnAnswerClickListener {
        override fun onItemClick(view: View, position: Int, slot: PageSlot?) {
            val layout = viewModel.phrases.value ?: return
            val entry = viewModel.selectedPhrases.value ?: return
            val cell = phraseAdapter?.items?.firstOrNull { it.enabled } ?: return
            if (slot == null) return
            job?.cancel()
            refreshView()
            answerAdapter?.items?.forEach { it.dirty = it === slot }
            answerAdapter?.notifyDataSetChanged()
            cell.note = slot.tag
            viewModel.results.value = cell

            val right = slot.tag == layout.title
            viewModel.isEnabled = right
            entry.quota.used++
            if (right) entry.quota.hits++ else entry.quota.misses++
            scope.launch { PhraseViewModelUpdate(viewModel, entry).update() }
            // a right answer's award is drawn by weight; a wrong one opens the wrong-answer tips (the gift-bag dialog)
            viewModel.lazyInitializer.value.run {
                awardType = if (right) awardRegistry.awards.pickValue() else GameAwardType.GIFTBAG
                showReward(buildWeightedPool().value.random().toFloat(), requireActivity())
            }
        }
    }
}
