/*
 * Measures cached files for each package and reports every package as one Tile through the
 * callback. Each ScanResult is resolved to a path under the external root, sized, and wrapped as a
 * Track by buildResult, and the sizes are summed into the Tile's position. The inherited flags
 * control the run: a pending cancel skips one whole call, and clearing running stops it between
 * packages.
 */
package app.cache.loader

import android.content.pm.PackageManager
import android.util.Log
import java.io.File
import app.cleaner.feature.rules.model.ScanResult
import app.model.Tile
import app.model.Track
import app.storage.files.CacheFiles
import o00ooO00.ooo0OoO.ooO0oo.oo0O00.display.TitleHelper
import strings.codec.StringDecoder
import app.di.AppComponentHolder
import io.reactivex.rxjava3.functions.Consumer

class PackageSizeLoader : AbstractSizeLoader() {

    override fun scan(
        packageMap: Map<String, List<ScanResult>>,
        userId: Int,
        callback: Consumer<Tile>
    ) {
        // The flag is cleared here, so only this one call is skipped and the next scan runs.
        if (cancelled.get()) {
            cancelled.set(false)
            return
        }
        // Reset so that a stop left over from an earlier scan does not end this one.
        running.set(true)

        val externalRoot = CacheFiles.getExternalRootPath()
        // With no external root no path can be resolved, so the call returns without sending any
        // Tile.
        if (externalRoot.isEmpty()) {
            Log.e(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 191), StringDecoder.decode(byteArrayOf(), 130))
            return
        }

        for ((pkg, files) in packageMap) {
            // Checked only between packages, so a package that has started is still reported.
            if (!running.get()) return

            val items = mutableListOf<Track>()
            var pkgUid = ""
            var total = 0L

            for (file in files) {
                // The label comes from the first file with a non-null uid, even if that file is
                // skipped later.
                if (pkgUid.isEmpty()) pkgUid = file.uid ?: ""
                val relativePath = TitleHelper.resolveTitle(file)
                if (relativePath.isNullOrEmpty()) continue
                val realFile = File(externalRoot, relativePath)
                if (!realFile.exists()) continue

                val size = when {
                    realFile.isDirectory -> CacheFiles.sizeOf(realFile)
                    realFile.exists() && realFile.isFile -> realFile.length()
                    else -> 0L
                }
                // Zero-size entries add nothing. For example, sizes 4096 and 0 give a total of
                // 4096 and one Track.
                if (size <= 0L) continue

                total += size
                items.add(buildResult(pkg, file, realFile.path, size, userId, null))
            }

            val ctx = AppComponentHolder.baseAppComponent.context()
            // A package that is not installed gets a null icon, but its Tile is still sent, even
            // with no tracks.
            val icon = try {
                val info = ctx.packageManager.getPackageInfo(pkg, 0)
                info.applicationInfo.loadIcon(ctx.packageManager)
            } catch (_: PackageManager.NameNotFoundException) {
                null
            }

            callback.accept(
                Tile(
                    label = pkgUid,
                    subtitle = pkg,
                    icon = icon,
                    position = total,
                    tracks = items,
                    rank = userId
                )
            )
        }
    }

    companion object {
        // Decodes a string when the class is loaded; the result is not used.
        init {
            StringDecoder.decode(byteArrayOf(), 125)
        }
    }
}
