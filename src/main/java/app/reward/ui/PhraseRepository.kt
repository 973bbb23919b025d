/*
 * Holds a phrase API and a progress store. Each is created on its first property read and then
 * reused. Also picks one WxUserInfo field by index.
 */
package app.reward.ui

import phrase.repository.PhraseApi
import phrase.repository.PhraseStore
import app.phrase.model.impl.PhraseImpl
import app.phrase.model.impl.PhraseProgressStore
import app.wx.model.WxUserInfo

/**
 * 短语页仓库。
 */
class PhraseRepository {
    // API 实现：懒加载
    val presenterLazy = lazy { PhraseImpl() }
    val presenter: PhraseApi get() = presenterLazy.value

    // 进度存储：同样是惰性初始化
    val storeLazy = lazy { PhraseProgressStore() }
    val store: PhraseStore get() = storeLazy.value

    /**
     * Indexes 1 to 3 return nickname, headImgUrl and city. Every other index, including
     * DEFAULT_INDEX and negative values, returns unionId.
     */
    fun pick(info: WxUserInfo, index: Int): String {
        return when (index) {
            1 -> info.nickname
            2 -> info.headImgUrl
            3 -> info.city
            else -> info.unionId
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        init {
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 56)
        }
    }
}
