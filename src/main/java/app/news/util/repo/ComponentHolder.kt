package app.news.util.repo

import app.model.Result2
import app.ui.session.SessionInfo
import app.ui.session.StringPair

/** A news source: its tabs, its pages by channel, its default page (the single list), and the first pages cached by key. */
interface ComponentHolder {
    suspend fun cachePages(key: String, sessions: List<SessionInfo>?): Boolean

    suspend fun getCachedPages(key: String): List<SessionInfo?>?

    suspend fun loadPage(channel: String, page: Int): Result2<List<SessionInfo>?>

    suspend fun loadDefaultPage(page: Int): Result2<List<SessionInfo>?>

    suspend fun loadNewsTabs(page: Int): Result2<List<StringPair>?>
}
