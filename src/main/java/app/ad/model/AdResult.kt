/*
 * Pairs a loaded value with its AdStatus and a message.
 */
package app.ad.model

import com.vellafen.api.biz.ad.entity.ad.AdStatus

data class AdResult<T>(@JvmField val data: T, @JvmField val status: AdStatus, @JvmField val message: String)
