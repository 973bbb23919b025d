/*
 * Each function forwards one call to an app-manager member or static and keeps no state of its
 * own.
 */
package app.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.clean.manager.adapter.TabPagerAdapter
import app.clean.manager.cleanup.data.viewmodel.AppManagerViewModel
import app.cleanup.appmanager.AppManagerActivity
import app.sort.model.FileItem

// The app manager's members in the call forms its listeners use.

fun AppManagerActivity.getViewModel(): AppManagerViewModel = AppManagerActivity.getViewModel(this)

fun AppManagerActivity.getSizeText() = AppManagerActivity.getSizeText(this)

fun TabPagerAdapter.getCurrentFragment(): Fragment? = currentFragment

fun InstallTimeFragment.getViewModel(): AppManagerViewModel = viewModel

fun InstallTimeFragment.setAppsData(apps: Set<FileItem>) = bindAdapter(apps)

/**
 * Returns null until the LiveData holds a value.
 */
fun <T> LiveData<T>.data(): T? = value

fun FileItem.getFileSize(): Long = fileSize

/**
 * toMutableSet makes a new set in the same order, so the caller's own set is not the one passed
 * on.
 */
fun app.clean.manager.adapter.AppManagerAdapter.updateApps(apps: Set<FileItem>) = updateApps(apps.toMutableSet())
