package com.vellafen.apiimpl.ad.entity

/**
 * Status of an ad inside the loaders. StatusConsumer matches it by ordinal: 1 loaded, 2 load failed,
 * 3/9 ended, 4 show failed, 5/10 shown, 6 rewarded, 7 clicked, 8 closed, 11 error.
 */
enum class AdStatus {
    LOAD_START,
    LOAD_SUCCESS,
    LOAD_FAILED,
    LOAD_END,
    SHOW_FAILED,
    SHOW_SUCCESS,
    REWARD,
    CLICK,
    CLOSE,
    CLOSED,
    OPENED,
    ERROR,
    LOADING;

    /** The status as the ad layer reports it to its callers; null for one they are not told (loading). */
    fun toApiStatus(): com.vellafen.api.biz.ad.entity.ad.AdStatus? = when (this) {
        CLOSED -> com.vellafen.api.biz.ad.entity.ad.AdStatus.CLOSE
        OPENED -> com.vellafen.api.biz.ad.entity.ad.AdStatus.SHOW_SUCCESS
        else -> com.vellafen.api.biz.ad.entity.ad.AdStatus.entries.firstOrNull { it.name == name }
    }
}
