package app.network.progress

/**
 * 文件: ProgressListener.kt
 * 类型: Kotlin
 * 用途: 下载进度监听器接口定义
 *
 * 主要功能：
 * - 定义下载进度更新事件的回调接口
 * - 提供下载完成和失败的回调方法
 *
 * 技术特点：
 * - 观察者模式：实现进度事件的发布订阅机制
 * - 回调接口：标准化进度监听的事件接口
 *
 **/
interface ProgressListener {
    fun update(bytesRead: Long, contentLength: Long, done: Long)
    fun onFinish(path: Boolean)
    fun onFailed(e: Throwable?)
    fun onClose()
}
