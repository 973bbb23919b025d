// Stand-in for the phrase game's dictionary of four-character phrases, which the first commit does not hold:
// a small fixed list, searched as the game's data fetcher asks (a random phrase, a phrase crossing it at a given
// character, distractor characters).
package app.phrase.model.impl

import app.wx.model.WxUserInfo
import phrase.repository.PhraseApi

class PhraseImpl : PhraseApi {
    private val phrases = listOf(
        "一心一意", "三心二意", "心想事成", "一帆风顺", "风和日丽", "一石二鸟",
        "十全十美", "美中不足", "一举两得", "成千上万", "万事如意", "事半功倍",
    )

    // A phrase as the record the game reads: its four characters in pick order (unionId, nickname, headImgUrl, city).
    private fun record(index: Int): WxUserInfo {
        val p = phrases[index]
        return WxUserInfo(index.toLong(), p, p.substring(0, 1), p.substring(1, 2), p.substring(2, 3), p.substring(3, 4), null)
    }

    override fun loadPhrases(position: Int, key: String, pieces: Int, ratio: Float): List<String> =
        phrases.flatMap { p -> p.map { it.toString() } }.distinct().filter { it != key }.shuffled().take(pieces)

    override fun getRecords(): WxUserInfo? = record(phrases.indices.random())

    override suspend fun checkPhrase(key: String, phrase: String): Boolean = phrase in phrases && phrase.contains(key)

    override fun fetchPhrase(count: Int, key: String, phrase: String, ratio: Float): WxUserInfo? =
        phrases.indices.filter { phrases[it] != phrase && phrases[it].substring(count, count + 1) == key }
            .randomOrNull()?.let { record(it) }
}
