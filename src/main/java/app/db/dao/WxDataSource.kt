/*
 * Declares ways to obtain WxUserInfo, where only the cache read may yield null, and four per-user
 * string-list fetches that page by offset.
 */
package app.db.dao

import app.wx.model.WxUserInfo

interface WxDataSource {
    fun getCachedUserInfo(): WxUserInfo?
    fun requestAccessToken(appId: String, code: String): WxUserInfo
    fun refreshAccessToken(refreshToken: String, appId: String): WxUserInfo
    fun fetchUserInfo(accessToken: String, openId: String): WxUserInfo
    fun loadUserInfo(key: String, value: String): WxUserInfo
    fun fetchArticles(userId: String, offset: Int): List<String>
    fun fetchPosts(userId: String, offset: Int): List<String>
    fun fetchMoments(userId: String, offset: Int): List<String>
    fun fetchComments(userId: String, offset: Int): List<String>
}
