package app.reward.ui

import app.cache.entry.Quota
import app.cache.entry.Version
import app.wx.model.WxUserInfo
import phrase.repository.PhraseStore

// The phrase page's repository under the name its view model and data fetcher give it, and the names they read.

typealias RewardRepository = PhraseRepository

val PhraseStore.repository: Quota get() = getRepository()

val PhraseStore.board: Version get() = getBoard()

/** The record's phrase: its four characters in pick order. */
val WxUserInfo.phrase: String get() = unionId + nickname + headImgUrl + city
