/*
 * Sends the request's folder value to CleanDbApi.cleanDb in a coroutine on GlobalScope, so
 * intercept returns before the call finishes. Any exception from the call is swallowed; afterwards
 * overwrite is set to false and the chain proceeds from inside the coroutine.
 */
package app.cache.interceptor

import app.network2.ApiClient
import app.network.cleanup.CleanDbApi

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import strings.codec.StringDecoder

/**
 * 该拦截器在后台发送数据请求，无论成功或失败都会将请求的 overwrite 置为 false 并继续处理
 *
 * @see CleanDbApi
 */
class FetchDataInterceptor : Interceptor2 {

    /**
     * API服务接口，负责数据请求
     */
    val apiService: CleanDbApi by lazy(ApiServiceProvider)

    /**
     * 执行请求逻辑
     */
    override fun intercept(chain: Interceptor2.Chain) {
        val req = chain.request
        // folder is read before launching, so the value sent is the one present when intercept
        // runs.
        val key = req.folder
        GlobalScope.launch {
            try {
                apiService.cleanDb(key)
            } catch (e: Exception) {
            }
            req!!.overwrite = false
            chain.proceed(req)
        }
    }

    /**
     * 通过 Retrofit 创建 CleanDbApi 服务的 Lazy 初始化器
     */
    object ApiServiceProvider : Function0<CleanDbApi> {
        override operator fun invoke(): CleanDbApi {
            return ApiClient.apiClient.retrofit.create(CleanDbApi::class.java)
        }
    }

    private companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 7)
        }
    }

}
