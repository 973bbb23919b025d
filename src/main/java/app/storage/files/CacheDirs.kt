/*
 * Builds per-package cache directory paths under the cache root from CacheFiles and creates each
 * directory on disk if it is missing. Both methods join the root, a separator and the package name
 * from AppProxy, pass the text through a StringDecoder step, call mkdirs when needed, and return
 * the path after one more StringDecoder step. They differ only in the trailing separator and in
 * the decoder call used.
 */
package app.storage.files

import app.bootstrap.AppProxy
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as TextCipher
import java.io.File

object CacheDirs {
    @JvmField
    val EMPTY: CacheDirs? = null

    init {
        TextCipher.decode(byteArrayOf(), 152)
    }

    @JvmStatic
    fun getOrCreateCacheDir(): String {
        val appPackage: String = AppProxy.instance.getPackageNameSafe()
        val root = CacheFiles.getCacheRootPath()
        // When there is no external cache root, the path stays empty rather than falling back to
        // the package name alone.
        val full = if (root.length > 0) BuilderDecoder.built(root).append(File.separatorChar).append(appPackage).toString() else ""
        val outPath = BuilderDecoder.complete(byteArrayOf(), 141, BuilderDecoder.built(full))
        val outDir = File(outPath)
        // The mkdirs result is ignored, so the path is returned whether or not the directory could
        // be created.
        if (!outDir.exists()) {
            outDir.mkdirs()
        }
        return BuilderDecoder.complete(byteArrayOf(), 88, BuilderDecoder.built(outPath))
    }

    @JvmStatic
    fun getOrCreateSubDir(): String {
        val appPackage: String = AppProxy.instance.getPackageNameSafe()
        val root = CacheFiles.getCacheRootPath()
        // Unlike getOrCreateCacheDir, this path ends with a separator and is finished with
        // BuilderDecoder.finish instead of complete.
        val outPath = if (root.length > 0)
            BuilderDecoder.finish(
                byteArrayOf(), 230,
                BuilderDecoder.built(root).append(File.separatorChar).append(appPackage).append(File.separatorChar)
            )
        else
            ""

        val outDir = File(outPath)
        if (!outDir.exists()) {
            outDir.mkdirs()
        }
        return BuilderDecoder.finish(byteArrayOf(), 32, BuilderDecoder.built(outPath))
    }
}
