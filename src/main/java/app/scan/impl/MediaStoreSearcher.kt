/*
 * Finds package archive files through a MediaStore query and reports each one as a Tile whose
 * single Track points at the file. search walks the cursor row by row and hands each name, path
 * and size to buildItem. buildItem drops empty files and files the package manager cannot parse,
 * then reads the version, install state and icon through the private helpers. Each built Tile goes
 * straight to the callback, so results stream out while the cursor is still open. delete removes
 * the files behind a Tile's tracks through CacheFiles.
 */
package app.scan.impl

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.util.Log
import app.model.Tile
import app.model.Track
import app.scan.base.FileSearcher
import app.storage.files.CacheFiles
import app.di.AppComponentHolder
import base.framework.platform.util.file.FileUtils
import io.reactivex.rxjava3.functions.Consumer as ResultCallback
import strings.codec.StringDecoder
import strings.codec.StringDecoder as StringCipher

class MediaStoreSearcher : FileSearcher() {

    override fun search(callback: ResultCallback<Tile>): Boolean {
        // Declared outside the try so the finally block can close it however the body exits.
        var cursor: Cursor? = null
        try {
            val cacheDirectory =
                MediaStore.Files.getContentUri(StringDecoder.decode(byteArrayOf(), 16))
            val projection = arrayOf<String>()
            val selection = StringCipher.decrypt(byteArrayOf(), 161)
            val selectionArgs = arrayOf<String>()  // 无查询参数
            cursor = AppComponentHolder.baseAppComponent.context().contentResolver
                .query(cacheDirectory, projection, selection, selectionArgs, null)
            // A null cursor is the only case reported as false; exceptions thrown later in the
            // loop are caught and the method still returns true.
            if (cursor == null) {
                Log.i(StringDecoder.decode(byteArrayOf(), 164), StringDecoder.decode(byteArrayOf(), 57))
                return false
            }

            // getColumnIndexOrThrow throws if a column is absent; the catch below handles it, so
            // no rows are reported and true is still returned.
            val columnName = cursor.getColumnIndexOrThrow(StringCipher.decrypt(byteArrayOf(), 188))
            val columnPath = cursor.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 42))
            val columnSize = cursor.getColumnIndexOrThrow(StringCipher.decrypt(byteArrayOf(), 50))

            // 每取到一个Entry就回调
            while (cursor.moveToNext()) {
                val name = cursor.getString(columnName)
                val path = cursor.getString(columnPath)
                val size = cursor.getLong(columnSize)
                Log.i(StringDecoder.decode(byteArrayOf(), 2),
                    StringCipher.decrypt(byteArrayOf(), 120) + name +
                            StringDecoder.decode(byteArrayOf(), 145) + path +
                            StringDecoder.decode(byteArrayOf(), 105) + size)
                // Rows that buildItem rejects yield null and are skipped without calling the
                // callback.
                val item = buildItem(name, size, path)
                item?.let { callback.accept(item) }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return true
    }

    /**
     * Returns true when tracks is null. It stops at the first failing delete and returns false,
     * but the files deleted before that stay deleted.
     */
    override fun delete(tile: Tile):Boolean {
        try {
            tile.tracks?.forEach {
                CacheFiles.delete(it.path)
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }

    fun buildItem(name: String, size: Long, path: String): Tile? {
        // A zero or negative size, such as a row reporting 0 bytes, yields null before any package
        // parsing is tried.
        if (size <= 0) {
            Log.d(StringCipher.decrypt(byteArrayOf(), 25), StringDecoder.decode(byteArrayOf(), 118))
            return null
        }

        val context = AppComponentHolder.baseAppComponent.context()
        val pi = getPackageArchiveInfo(context, path) ?: run {
            Log.d(StringDecoder.decode(byteArrayOf(), 58), StringCipher.decrypt(byteArrayOf(), 11))
            return null
        }

        // Built as "v" + versionName + a space + one of two texts chosen by getState. For example,
        // versionName 2.1 with the app installed and enabled gives "v2.1 " followed by the first
        // text.
        val extra: String = "v" + pi.versionName + ' ' +
                (if (getState(AppComponentHolder.baseAppComponent.context(), pi.packageName))
                    StringCipher.decrypt(byteArrayOf(), 231)
                else StringDecoder.decode(byteArrayOf(), 176))

        // A single Track carries the size and path, and delete later uses that path to remove the
        // file.
        val tracks = mutableListOf(
            Track(
                quality = 0,
                number = 6,
                title = StringDecoder.decode(byteArrayOf(), 36),
                albumTitle = extra,
                size = size,
                path = path
            )
        )

        // position holds the file size, the same value stored in the Track.
        return Tile(
            type = 5,
            label = name,
            subtitle = pi.packageName,
            icon = getIcon(AppComponentHolder.baseAppComponent.context(), pi),
            position = size,
            tracks = tracks
        )
    }

    /** 读取安装包信息，文件不存在或读取失败时返回 null */
    private fun getPackageArchiveInfo(context: Context, path: String): PackageInfo? {
        val file = FileUtils.getFile(path)
        // An unresolved path, a missing file or a directory all return null without asking the
        // package manager.
        if (file == null || !file.exists() || !file.isFile) {
            return null
        }
        return try {
            context.packageManager?.getPackageArchiveInfo(path, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** 应用是否已安装且启用 */
    private fun getState(context: Context, packageName: String): Boolean {
        return try {
            // Throws when the package is not installed, and the catch turns that and any other
            // failure into false. So false covers both "not installed" and "disabled".
            context.packageManager.getApplicationInfo(packageName, 0).enabled
        } catch (e: Exception) {
            false
        }
    }

    private fun getIcon(context: Context, packageInfo: PackageInfo): Drawable? {
        return try {
            val packageManager = context.packageManager
            // Only NameNotFoundException is caught here. Other exceptions pass up through
            // buildItem to the catch in search, which ends the whole scan.
            packageInfo.applicationInfo.loadIcon(packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    companion object {
        init {
            StringCipher.decrypt(byteArrayOf(), 157)
        }
    }
}
