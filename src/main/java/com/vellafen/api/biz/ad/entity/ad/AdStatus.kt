package com.vellafen.api.biz.ad.entity.ad

/**
 * Status of an ad as the app's ad layer reports it to its callers.
 * Callers match it by ordinal: 3 shown, 4 show failed, 5 rewarded, 6 closed, 7 error.
 */
enum class AdStatus {
    LOAD_START,
    LOAD_SUCCESS,
    LOAD_FAILED,
    SHOW_SUCCESS,
    SHOW_FAILED,
    REWARD,
    CLOSE,
    ERROR,
    CLICK,
    LOAD_END,
    NORMAL;

    /** The ad loader's names of these states, as the scene page's ad callback (app.scenes.ads.loading) matches them. */
    companion object {
        @JvmField val OnLoadSuccess = LOAD_SUCCESS
        @JvmField val OnStart = SHOW_SUCCESS
        @JvmField val OnComplete = REWARD
        @JvmField val OnClose = CLOSE
    }
}
