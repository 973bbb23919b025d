/*
 * Holds file helpers for the cache: deletion of files and directory trees, recursive size totals,
 * and cache path building on external storage. It also classifies file names by extension. Path
 * helpers return an empty string when external storage is unavailable, and callers such as
 * CacheDirs test for that. Extension checks use case-insensitive suffix matching against decoded
 * suffixes.
 */
package app.storage.files

import android.os.Environment
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextCipher
import java.io.File

object CacheFiles {
    fun delete(path: String ? ): Boolean {
        val file = toFileOrNull(path)
        return delete(file)
    }
    /**
     * A null file gives false, and a directory is handed to deleteTree. A path that does not exist
     * counts as deleted, so this returns true. Anything that exists but is not a regular file
     * returns false.
     */
    fun delete(file : File? ): Boolean {
        if (file == null) {
            return false
        }
        if (file.isDirectory) {
            return deleteTree(file)
        }
        return !file.exists() || (file.isFile && file.delete())
    }
    /**
     * Joins two decoded segments and the package, each followed by a separator, so the result ends
     * with a separator before the final decoder step.
     */
    fun buildCachePath(pkg: String): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 0))
            .append(File.separatorChar)
            .append(TextCipher.decode(byteArrayOf(), 243))
            .append(File.separatorChar)
            .append(pkg)
            .append(File.separatorChar)
        return BuilderDecoder.finish(byteArrayOf(), 49, builder)
    }
    /**
     * Sums file lengths recursively and returns 0 for missing paths, non-directories, unreadable
     * listings and empty directories. For example, files of 10 and 20 bytes plus a subdirectory
     * holding 5 bytes give 35.
     */
    fun sizeOf(directory: File): Long {
        if (!directory.exists() || !directory.isDirectory) return 0

        var result: Long = 0
        val files = directory.listFiles() ?: return 0

        if (files.size <= 0) {
            return 0
        }
        for (f in files)
            result += if (f.isDirectory)
                sizeOf(f)
            else
                f.length()

        return result
    }
        /**
         * @return - the external storage path, or "" otherwise
         */
        fun getExternalRootPath(): String {

            var result = ""
            // The storage state is compared with a decoded constant, and only a match yields the
            // absolute path of the external storage directory.
            if (Environment.getExternalStorageState() == StringDecoder.decode(byteArrayOf(), 141)) {
                val externalPathFile: File = Environment.getExternalStorageDirectory()
                result = externalPathFile.absolutePath
            }
            return result
        }
        /**
         * Appends a decoded segment between separators to the external root, giving an empty
         * string when that root is empty.
         */
        fun getCacheRootPath(): String {
            var result: String = ""
            val root = getExternalRootPath()
            if (root.length > 0) {
                val builder = BuilderDecoder.built(root)
                    .append(File.separatorChar)
                    .append(TextCipher.decode(byteArrayOf(), 224))
                    .append(File.separatorChar)
                result = BuilderDecoder.finish(byteArrayOf(), 35, builder)
            }
            return result
        }
        fun toFileOrNull(path: String?): File? {
            // Empty and null paths both map to null, so delete(String?) returns false for them.
            if (path == null || path.isNullOrEmpty()) {
                return null
            }
            return File(path)
        }

    /**
     * Passes when any one of the decoded suffixes matches, with case ignored.
     */
    fun isImageName(name: String): Boolean {
        return name.endsWith(
            TextCipher.decode(byteArrayOf(), 95),
            true
        ) || name.endsWith(
            TextCipher.decode(byteArrayOf(), 146),
            true
        ) || name.endsWith(StringDecoder.decode(byteArrayOf(), 146), true) || name.endsWith(
            TextCipher.decode(byteArrayOf(), 10),
            true
        )
    }
    fun isVideoName(name: String): Boolean {
        return (name.endsWith(
            TextCipher.decode(byteArrayOf(), 191),
            true
        ) || name.endsWith(
            StringDecoder.decode(byteArrayOf(), 88),
            true
        )
                || name.endsWith(StringDecoder.decode(byteArrayOf(), 36), true) || name.endsWith(
            TextCipher.decode(byteArrayOf(), 232),
            true
        )
                || name.endsWith(TextCipher.decode(byteArrayOf(), 90), true) || name.endsWith(
            TextCipher.decode(byteArrayOf(), 19),
            true
        )
                || name.endsWith(TextCipher.decode(byteArrayOf(), 147), true) || name.endsWith(
            StringDecoder.decode(byteArrayOf(), 22), true
        )
                || name.endsWith(StringDecoder.decode(byteArrayOf(), 189), true))
    }
    fun isAudioName(name: String): Boolean {
        return name.endsWith(
            StringDecoder.decode(byteArrayOf(), 223),
            true
        ) || name.endsWith(
            StringDecoder.decode(byteArrayOf(), 60),
            true
        ) || name.endsWith(TextCipher.decode(byteArrayOf(), 234), true)
                || name.endsWith(
            StringDecoder.decode(byteArrayOf(), 221),
            true
        )
    }
    fun isApkName(name: String): Boolean {
        return name.endsWith(
            TextCipher.decode(byteArrayOf(), 141),
            true
        )
    }
    fun isDocumentName(name: String): Boolean {
        return name.endsWith(
            StringDecoder.decode(byteArrayOf(), 156),
            true
        )
    }
    /**
     * A missing directory counts as already removed. Children are deleted depth-first, and the
     * first failure returns false at once, leaving the remaining entries and the directory in
     * place. Entries that are neither files nor directories are skipped as handled.
     */
    fun deleteTree(directory: File): Boolean {
        when
        {
            !directory.exists() -> return true
            ! directory.isDirectory -> return false
        }
        val files = directory.listFiles()
        if (!(files.isNullOrEmpty())) {
            for (file in files) {
                val fileHandled = when {
                    file.isFile -> file.delete()
                    file.isDirectory -> deleteTree(file)
                    else -> true
                }
                if (!fileHandled) {
                    return false
                }
            }
        }
        // The directory can only be removed after its contents are gone, so this runs last.
        return directory.delete()
    }
}
