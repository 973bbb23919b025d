/*
 * Wraps the body of every response so that reads of it are reported to one shared listener. The
 * request goes on unchanged, and only the response is rebuilt.
 */
package app.network.progress

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 文件: ProgressInterceptor.kt
 * 类型: Kotlin
 * 用途: 下载进度监听的OkHttp拦截器实现
 *
 * 主要功能：
 * - 拦截网络响应并包装为ProgressResponseBody
 * - 将进度监听逻辑应用到OkHttp请求链路
 *
 **/
class ProgressInterceptor(private val listener: ProgressListener) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The body is force-unwrapped, so a response without a body throws here. newBuilder keeps
        // the status and headers and swaps only the body.
        val originalResponse = chain.proceed(request)
        return originalResponse.newBuilder()
            .body(ProgressResponseBody(originalResponse.body!!, listener))
            .build()
    }
}
