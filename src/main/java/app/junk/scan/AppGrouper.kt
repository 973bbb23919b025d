/*
 * Groups scan results by package into an ordered map in which every list starts with a synthetic
 * header entry. packageNameOf normalizes the key. groupByPackage first walks the items, so groups
 * appear in order of first occurrence. It then adds header-only groups for requested packages that
 * had no items, labelled through the package manager. The app context comes from the shared
 * component holder.
 */
package app.junk.scan

import android.content.pm.PackageManager
import app.di.AppComponentHolder
import o00ooO00.ooo0OoO.ooO0oo.oo0O00.display.TitleHelper
import app.scan.model.ScanResult
import app.storage.files.CacheFiles
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder
import java.util.concurrent.atomic.AtomicBoolean

object AppGrouper {
    private val running = AtomicBoolean(true)
    private val cancelled = AtomicBoolean(false)

    fun packageNameOf(item: ScanResult): String {
        var pkg = item.packageName
        // A null name, an empty name and the decoded value all become "", so all such items share
        // one group.
        if (pkg.isNullOrEmpty() || pkg == StringDecoder.decode(byteArrayOf(), 141)) {
            pkg = ""
        }
        return pkg
    }

    fun groupByPackage(pkgs: List<String>, items: List<ScanResult>): MutableMap<String, MutableList<ScanResult>> {
        val map = LinkedHashMap<String, MutableList<ScanResult>>()

        for (item in items) {
            val pkg = packageNameOf(item)
            if (!map.containsKey(pkg)) {
                val pkgn = packageNameOf(item)
                // The header takes the title of the first item seen for this package and points at
                // the package's cache path; later items of the same package are only appended.
                map[pkg] = mutableListOf(ScanResult(0, pkgn, item.title, 1, 0, StringDecoder.decode(byteArrayOf(), 238), CacheFiles.buildCachePath(pkgn), "", 1))
            }

            val pkgx = packageNameOf(item)
            val mainPath = CacheFiles.buildCachePath(pkgx)
            // A null title counts as an ordinary entry and is appended.
            val title = TitleHelper.resolveTitle(item)
            // Entries whose title is the package's own cache path are not added again.
            if (title == null || !title.equals(mainPath, true)) {
                map[pkg]!!.add(item)
            }
        }

        // Packages without any scanned entry still get a group headed by their app label.
        for (pkg in pkgs) {
            // Packages already grouped from items, and repeats within pkgs, are skipped, so each
            // key gets exactly one header.
            if (map.containsKey(pkg)) {
                continue
            }
            val context = AppComponentHolder.baseAppComponent.context
            // If the package isn't installed, the label falls back to "" and the group is still
            // added.
            val label: CharSequence = try {
                val packageManager = context.packageManager
                val packageInfo = packageManager.getPackageInfo(pkg, 0)
                try {
                    val pm = context.packageManager
                    packageInfo.applicationInfo!!.loadLabel(pm)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            map[pkg] = mutableListOf(ScanResult(0, pkg, label.toString(), 1, 0, StringDecoder.decode(byteArrayOf(), 73), CacheFiles.buildCachePath(pkg), "", 1))
        }

        // Example: items a(x), b(y), c(x) with pkgs [y, z] give keys x, y, z in that order. Group
        // x holds the header, a and c, unless their titles match x's cache path. Group z holds
        // only its header.
        return map
    }

    init {
        TextDecoder.decode(byteArrayOf(), 100)
    }
}
