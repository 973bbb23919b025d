/*
 * Starts a scan of the cache of user-installed apps. It collects installed packages that are
 * neither system apps nor this app, then loads their entries straight from the repository's DAO.
 * The entries are passed to the source's onEntriesLoaded callback, and the package and entry
 * counts are logged. The entries are grouped per package and handed to a scanner picked by
 * platform level, which reports through the given loader. scanController holds that scanner and is
 * set only by search. delete removes a tile's track files.
 */
package app.scan.impl

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.util.Log
import app.ad.base.AdBaseLoader
import app.cache.loader.DocumentTreeScanner
import app.cache.loader.FileScanner
import app.cache.loader.PackageSizeLoader
import app.cache.loader.ScanController
import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder
import app.di.component.AppComponent
import app.di.AppComponentHolder
import app.entry.repository.EntryRepository
import app.junk.scan.AppGrouper
import app.model.Tile
import app.scan.base.FileSearcher
import app.storage.files.CacheFiles

class UserAppScanner : FileSearcher() {

    companion object {
        init {
            // Decoded value is not used.
            ByteDecoder.decode(byteArrayOf(), 111)
        }

        /**
         * TAG is used as the log tag and TAG2 as the prefix of the package count log line.
         */
        private val TAG = StringDecoder.decode(byteArrayOf(), 31)
        private val TAG2 = StringDecoder.decode(byteArrayOf(), 201)
    }

    lateinit var scanController: ScanController

    override fun search(adSimpleLoader: AdBaseLoader<Tile>): Boolean {
        val appComponent: AppComponent = AppComponentHolder.getAppComponent()
        val context = appComponent.context
        val packages: MutableList<PackageInfo> = ArrayList<PackageInfo>()
        val pm = context.packageManager
        val allPackages = pm.getInstalledPackages(0)
        for (pkg in allPackages) {
            // Skips null packages and packages without applicationInfo, because the flag test
            // below reads it.
            if (pkg == null || pkg.applicationInfo == null) continue
            if (pkg.packageName == context.packageName) continue
            // A package counts as a system app when its flags include FLAG_SYSTEM, and it is then
            // left out.
            val isSystem = (pkg.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
            if (isSystem) continue
            packages.add(pkg)
        }
        Log.i(TAG, TAG2 + packages.size)
        val packageNames: MutableList<String> = ArrayList<String>(packages.size)
        for (pkg in packages) {
            packageNames.add(pkg.packageName)
        }
        val repository = EntryRepository.instance
        val entrySource = repository.entrySource
        val entries = entrySource.dao.loadByPackages(packageNames)
        // The source is notified before the empty check, so it also receives null or empty
        // results.
        entrySource.onEntriesLoaded(entries)
        // When entries is null, the safe call makes the logged count read "null".
        Log.i(ByteDecoder.decode(byteArrayOf(), 147), ByteDecoder.decode(byteArrayOf(), 20) + entries?.size)
        if (entries.isNullOrEmpty()) {
            Log.e(ByteDecoder.decode(byteArrayOf(), 84), StringDecoder.decode(byteArrayOf(), 229))
            return false
        }
        val addGroup = AppGrouper.groupByPackage(packageNames, entries)
        // With SDK_INT 30 (R) or higher DocumentTreeScanner is used; with 29 or lower
        // PackageSizeLoader is used.
        scanController = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R)
            DocumentTreeScanner()
        else
            PackageSizeLoader()
        // The start offset is left at the scanner's default.
        scanController.scan(addGroup, callback = adSimpleLoader)
        return true
    }

    override fun delete(tile: Tile): Boolean {
        return try {
            // Null tracks delete nothing and still return true. The first exception stops deletion
            // and returns false.
            tile.tracks?.forEach { track -> CacheFiles.delete(track.path) }
            true
        } catch (e: Exception) {
            false
        }
    }
}
