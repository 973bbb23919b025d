package app.phrase.ui

import androidx.lifecycle.MutableLiveData
import app.cache.entry.EntryKey
import app.cache.entry.PageEntry
import app.cache.entry.PageLayout
import app.cache.entry.PageSlot
import app.cache.entry.Quota
import app.cache.entry.Version
import app.reward.ui.PhraseRepository
import phrase.repository.PhraseStore

// The phrase page's data under the names its view model, observers and fragment read.

val EntryKey.quota: Quota get() = quata

val EntryKey.version: Version get() = ver

val Quota.limit: Int get() = quota

/** The board's cells, the answer choices and the answer (the character where the two phrases cross). */
val PageLayout.items: MutableList<PageEntry> get() = grid.toMutableList()

val PageLayout.extras: MutableList<PageSlot> get() = slots.toMutableList()

val PageLayout.title: String get() = center

var PageSlot.highlighted: Boolean
    get() = dirty
    set(value) {
        dirty = value
    }

fun PhraseRepository.quotaStore(): PhraseStore = store

fun PhraseStore.save(quota: Quota) = setRepository(quota)

fun <T> MutableLiveData<T>.update(value: T) = postValue(value)
