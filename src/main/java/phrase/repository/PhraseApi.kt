/*
 * Declares phrase loading and fetching, nullable record retrieval, and a suspending check of a
 * phrase against a key.
 */
package phrase.repository

import app.wx.model.WxUserInfo

interface PhraseApi {
    fun loadPhrases(position: Int, key: String, pieces: Int, ratio: Float): List<String>

    fun getRecords(): WxUserInfo?

    suspend fun checkPhrase(key: String, phrase: String): Boolean

    fun fetchPhrase(count: Int, key: String, phrase: String, ratio: Float): WxUserInfo?
}
