/*
 * Holds one file entry's display fields, timestamps, path, selection flag and MIME type. The file
 * size is read from disk on every access, and the key lookup goes through the application context.
 */
package app.sort.model

import android.graphics.drawable.Drawable
import android.text.TextUtils
import app.context.AppContext
import java.io.File
import java.util.UUID

/** 文件条目 —— 包含文件基本信息和元数据 */
data class FileItem(
    val key: String,
    val title: String,
    val icon: Drawable,
    val subtitle: String,
    val createdAt: Long,
    val modifiedAt: Long,
    val accessedAt: Long,
    val filePath: String,
    val selected: Boolean,
    val mimeType: String?
) {
    init {
        // 解析内置的 UUID 字符串，格式无效时抛出异常
        UUID.fromString(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 215))
    }

    /** 根据 key 查询对应的数值，可能为 null */
    fun findByKey(): Long? {
        val appContext = AppContext.getAppContext()
        // Returns whatever ComponentHolder yields for this key, null included.
        return ComponentHolder.findByKey(appContext, key)
    }

    /** 获取文件大小（字节），如果路径为空则返回 0 */
    val fileSize: Long
        get() = when {
            // An empty path yields 0 without touching the file system.
            TextUtils.isEmpty(filePath) -> 0L
            else -> File(filePath).length()
        }

    /**
     * Joins most fields with newlines, and the icon appears through its own toString.
     */
    override fun toString(): String =
        "$title\n$icon\n$subtitle\n$createdAt\n$modifiedAt\n$accessedAt\n$filePath$selected\n$mimeType"
}
