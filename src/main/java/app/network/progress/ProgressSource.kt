/*
 * Counts bytes as they are read from the wrapped source and reports each read to the listener of
 * the owning ProgressResponseBody. Each read goes to the wrapped source and adds its count to a
 * running total. It then reads the body's content length again before calling the listener.
 */
package app.network.progress

import okio.Buffer
import okio.ForwardingSource
import okio.Source
import java.io.IOException

/**
 * 文件: ProgressSource.kt
 * 类型: Kotlin
 * 用途: 进度监听数据源，拦截并统计数据读取进度
 *
 * 主要功能：
 * - 继承Okio的ForwardingSource实现数据流拦截
 * - 统计已读取字节数和总内容长度
 * - 实时更新进度信息到监听器
 * - 处理数据读取完成的情况
 *
 * 技术特点：
 * - 装饰器模式：在数据读取过程中添加进度功能
 * - 事件驱动：向监听器发送进度更新事件
 *
 **/
class ProgressSource(
    private val responseBody: ProgressResponseBody,
    delegateSource: Source,
    source: Source
) : ForwardingSource(source) {
    private var totalBytesRead: Long = 0

    private var contentLength: Long = 0
    private val delegateSource: Source

    init {
        this.delegateSource = delegateSource
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead = super.read(sink, byteCount)
        // 读取完成时返回 -1，计入进度时按 0 处理
        val readCount = if (bytesRead == -1L) 0L else bytesRead
        //获取下载文件的真实总长度
        contentLength = responseBody.responseBody.contentLength()
        // The listener gets this call's count, the running total and the length, in that order.
        // With two 8192-byte reads of a 20000-byte body, the second call is update(8192, 16384,
        // 20000).
        totalBytesRead += readCount
        //invoke the callback 此处结合观察者模式进行处理
        responseBody.listener.update(readCount, totalBytesRead, contentLength)
        // Returns the raw count, including -1, so callers still see the end of the stream even
        // though it was counted as 0.
        return bytesRead
    }
}
