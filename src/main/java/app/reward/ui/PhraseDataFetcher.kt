/*
 * Builds a four-by-four word grid in which a record runs down one column and a second phrase runs
 * along one row, with the cell where they cross marked as the answer. Records and phrases come
 * from repository.presenter, and repository.pick chooses single entries from them. The result is
 * returned together with a list of substitute choices that holds the keyword at a random spot.
 */
package app.reward.ui

import android.util.Log
import app.cache.entry.PageEntry
import app.cache.entry.PageLayout
import app.cache.entry.PageSlot
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder
import kotlin.random.Random

class PhraseDataFetcher(private val repository: RewardRepository) {

    fun fetch(): PageLayout {
        // Retries until a record and a second phrase crossing it are both found.
        while (true) {
            // position is the grid column (x) and nextPage the grid row (y), each drawn again from
            // 0 to 3 on every attempt.
            val position = (0 until 4).random(Random)
            val nextPage = (0 until 4).random(Random)
            Log.i(ByteDecoder.decode(byteArrayOf(), 0xf8), StringBuilder().apply {
                BuilderDecoder.appendDecodedInt(byteArrayOf(), 0xc7, this, position)
                BuilderDecoder.appendDecodedValue(byteArrayOf(), 0xac, this, nextPage)
                append(StringDecoder.decode(byteArrayOf(), 0xc2))
                append(1f)
            }.toString())
            val record = repository.presenter.getRecords()
            Log.i(StringDecoder.decode(byteArrayOf(), 0xa3), ByteDecoder.decode(byteArrayOf(), 0x7f) + record)
            // A null record starts a new attempt with new coordinates; there is no retry limit.
            if (record == null) {
                Log.i(StringDecoder.decode(byteArrayOf(), 0x05), StringDecoder.decode(byteArrayOf(), 0x19))
                continue
            }
            // The keyword is the record's entry at index nextPage and is passed with position and
            // record.phrase to fetchPhrase.
            val nextKeyword = repository.pick(record, nextPage)
            Log.i(StringDecoder.decode(byteArrayOf(), 0x56), StringDecoder.decode(byteArrayOf(), 0xab) + nextKeyword)
            val nextSet = repository.presenter.fetchPhrase(position, nextKeyword, record.phrase, 1.0f)
            Log.i(ByteDecoder.decode(byteArrayOf(), 0x75), StringDecoder.decode(byteArrayOf(), 0xd8) + nextSet)
            if (nextSet == null) {
                Log.i(StringDecoder.decode(byteArrayOf(), 0x25), StringDecoder.decode(byteArrayOf(), 0x5d))
                continue
            }

            // Cells are added row by row, so cell (x, y) sits at index y*4 + x; for example,
            // position 1 and nextPage 2 puts the answer at index 9. Row cells take picks from
            // nextSet by x, column cells take picks from record by y, and every other cell is
            // empty.
            val allEntries = buildList<PageEntry> {
                for (y in 0..3) for (x in 0..3) {
                    if (x == position && y == nextPage) add(PageEntry(repository.pick(record, y), isAnswer = true))
                    else if (y == nextPage) add(PageEntry(repository.pick(nextSet, x)))
                    else if (x == position) add(PageEntry(repository.pick(record, y)))
                    else add(PageEntry(null))
                }
            }

            val substitutes = repository.presenter.loadPhrases(position, nextKeyword, 3, 1.0f).map { PageSlot(text = it) }.toMutableList()
            // The random index includes substitutes.size, so the keyword can also be appended
            // after the three loaded slots.
            substitutes.add((0..substitutes.size).random(Random), PageSlot(text = nextKeyword))

            return PageLayout(position, nextPage, record, nextSet, nextKeyword, allEntries, substitutes)
        }
    }
}
