package app.clean.manager.cleanup.ui.appmanager

import androidx.lifecycle.Observer
import app.cleanup.appmanager.AppManagerActivity
import app.sort.model.FileItem

/** When the installed apps are (re)loaded, the selection starts empty and the uninstall button shows no size. */
class ValueObserver(private val activity: AppManagerActivity) : Observer<MutableSet<FileItem>> {
    override fun onChanged(value: MutableSet<FileItem>) {
        val viewModel = AppManagerActivity.getViewModel(activity)
        viewModel.selectedMap.clear()
        value.forEach { viewModel.selectedMap[it.key] = false }
        AppManagerActivity.getSizeText(activity).text = ""
    }
}
