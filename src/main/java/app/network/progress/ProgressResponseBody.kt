/*
 * Wraps a response body so that every read through its source passes through a ProgressSource,
 * which reports to the listener held here. Length and type queries go straight to the wrapped
 * body.
 */
package app.network.progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

/**
 * 文件: ProgressResponseBody.kt
 * 类型: Kotlin
 * 用途: 响应体包装类，用于监听文件下载进度
 *
 * 主要功能：
 * - 包装原始ResponseBody，添加进度监听功能
 * - 使用ProgressSource拦截数据读取事件
 * - 提供懒加载的BufferedSource实现
 *
 * 技术特点：
 * - 委托模式：包装原始ResponseBody的所有方法
 * - 装饰器模式：在数据读取过程中添加进度统计
 * - 懒加载优化：首次访问时才初始化BufferedSource
 *
 **/
class ProgressResponseBody(
    val responseBody: ResponseBody,
    val listener: ProgressListener
) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null
    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    /**
     * Builds the counting chain only on the first call and returns the same buffered source
     * afterwards. This keeps one running byte total across calls instead of starting a new count.
     */
    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            val source = responseBody.source()
            val progressSource = ProgressSource(this, source, source)
            bufferedSource = progressSource.buffer()
        }
        return bufferedSource!!
    }
}
