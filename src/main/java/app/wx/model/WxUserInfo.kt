/*
 * Immutable user profile record, in which only province may be null.
 */
package app.wx.model

data class WxUserInfo(
    val userId: Long,
    val openId: String,
    val unionId: String,
    val nickname: String,
    val headImgUrl: String,
    val city: String,
    val province: String?
)
