package app.clean.manager.cleanup.data.viewmodel

import android.content.pm.ApplicationInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.clean.manager.adapter.AppManagerAdapter
import app.di.AppComponentHolder
import app.sort.model.FileItem
import java.math.BigDecimal
import java.util.concurrent.Executors

/**
 * State of the app manager page: the user's installed apps, the selection, the sort filters of the tabs' popups and the
 * search text. The pages and their listeners read the same state under the names they use.
 */
class AppManagerViewModel : ViewModel() {

    /** The installed apps as loaded; the pages filter and sort copies of it. */
    val appsData = MutableLiveData<MutableSet<FileItem>>()

    /** The apps the pages show. */
    val appsLiveData = MutableLiveData<MutableSet<FileItem>>()

    val apps: MutableLiveData<MutableSet<FileItem>>
        get() = appsLiveData

    /** The sort filter chosen in the tabs' popups: filter id (1..6) to checked. */
    val filters = MutableLiveData<MutableMap<Int, Boolean>>(HashMap())

    val flags: MutableLiveData<MutableMap<Int, Boolean>>
        get() = filters

    val cacheInfo: MutableLiveData<MutableMap<Int, Boolean>>
        get() = filters

    val tabStatesLiveData: MutableLiveData<MutableMap<Int, Boolean>>
        get() = filters

    /** The page's loading state: true while the apps are loaded. */
    val statusData = MutableLiveData<Boolean>()

    /** The search text typed in the toolbar. */
    val searchQuery = MutableLiveData<String>()

    val searchEvents: MutableLiveData<String>
        get() = searchQuery

    val toolbarLiveData: MutableLiveData<String>
        get() = searchQuery

    /** Set once apps were sent to the system's uninstall/settings page, so that the list is loaded again. */
    val refreshFlag = MutableLiveData<Boolean>()

    /** Package name to selected. */
    val selectedMap: MutableMap<String, Boolean> = HashMap()

    val checkedStates: MutableMap<String, Boolean>
        get() = selectedMap

    val totalSizeBox = MutableLiveData<BigDecimal>()

    val sizeTextBox = MutableLiveData<String?>()

    /** Each page's adapter, by page (1: use frequency, 2: app size, 3: install time). */
    val adapters: MutableMap<Int, AppManagerAdapter?> = HashMap()

    val tabAdapters: MutableMap<Int, AppManagerAdapter?>
        get() = adapters

    private val executor = Executors.newSingleThreadExecutor()

    init {
        loadApps()
    }

    override fun onCleared() {
        executor.shutdown()
        super.onCleared()
    }

    fun setFilter(id: Int, checked: Boolean) {
        val map = filters.value ?: HashMap()
        map[id] = checked
        filters.value = map
    }

    fun setMode(id: Int, checked: Boolean) = setFilter(id, checked)

    /** Loads the installed apps that are not system apps (and not this app) off the main thread. */
    fun loadApps() {
        statusData.value = true
        val context = AppComponentHolder.baseAppComponent.context()
        executor.execute {
            val pm = context.packageManager
            val result = LinkedHashSet<FileItem>()
            for (pkg in pm.getInstalledPackages(0)) {
                val info = pkg.applicationInfo ?: continue
                if (pkg.packageName == context.packageName) continue
                if (info.flags and ApplicationInfo.FLAG_SYSTEM != 0) continue
                result.add(
                    FileItem(
                        pkg.packageName,
                        info.loadLabel(pm).toString(),
                        info.loadIcon(pm),
                        pkg.versionName ?: "",
                        pkg.firstInstallTime,
                        pkg.lastUpdateTime,
                        0L,
                        info.sourceDir ?: "",
                        false,
                        null
                    )
                )
            }
            appsData.postValue(result)
            appsLiveData.postValue(LinkedHashSet(result))
            statusData.postValue(false)
        }
    }
}
