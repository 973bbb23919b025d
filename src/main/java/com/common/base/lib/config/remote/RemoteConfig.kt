package com.common.base.lib.config.remote

import com.tencent.mmkv.MMKV
import io.reactivex.Observable

/** A page's remote config value: the one stored under its key ("" when none is stored). */
class RemoteConfig private constructor() {

    fun fetchConfig(key: String): Observable<String> =
        Observable.fromCallable { MMKV.defaultMMKV().decodeString(key, "") ?: "" }

    companion object {
        private val holder by lazy { RemoteConfig() }

        @JvmStatic
        fun getInstance(): RemoteConfig = holder
    }
}
