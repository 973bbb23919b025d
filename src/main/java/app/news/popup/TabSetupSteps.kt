package app.news.popup

import androidx.fragment.app.Fragment
import app.model.ResultCallback
import app.storage.scan.FileScanner
import app.ui.scenes.ScenesFragment

/*
 * The installation-packages scene's loads: fetchItems puts the installation packages found on storage (FileScanner)
 * into the scene's items, which its page lists; countItems, its load step, does so and reports the load done.
 * The scene sets its page's result callback as resultCallback, which the page (ScenesFragment) reads as callback.
 */
internal fun fetchItems(setup: TabSetup) {
    setup.items.set(FileScanner.findApkInfos())
}

internal fun countItems(setup: TabSetup): Boolean {
    fetchItems(setup)
    return true
}

var ScenesFragment.resultCallback: ResultCallback<Fragment, Boolean>?
    get() = callback
    set(value) {
        callback = value
    }
