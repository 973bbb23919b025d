/*
 * Suspend invoke wraps two values from the repository's progress store in an EntryKey.
 */
package app.reward.ui

import app.cache.entry.EntryKey

/**
 * 由仓库存储中的两项数据构建 EntryKey。
 */
class PhraseLoader(private val repository: PhraseRepository) {
    suspend operator fun invoke(): EntryKey =
        EntryKey(repository.store.repository, repository.store.board)
}
