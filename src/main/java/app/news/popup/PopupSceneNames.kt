package app.news.popup

import app.launcher.model.AppInfo
import app.launcher.model.MenuEntry
import app.storage.scan.FileScanner

/*
 * The names the news popups' steps use for what they read and update.
 *
 * The scan of installation packages (FileScanner, an object) as its instance. A package as the steps read it: its
 * title is its package name (the unused-apps step asks the package manager for it), its id its app name (shown in the
 * card), its version its path (the file the clean step deletes), its installTime its length (the size the clean step
 * counts as freed) and its size the time it was last changed (the unused-apps step's age).
 *
 * The card (MenuEntry) as the steps update it: setSubtitle its description (the load step names the package it
 * found), update its content text (caption, as the chat-cache popup updates it once loaded), setTitle its detail and
 * setMessage / showMessage its footer (the result page shows detail and footer once a clean step has run).
 */
internal val FileScanner.instance: FileScanner get() = this

val AppInfo.title: String get() = packageName
val AppInfo.id: String get() = nickname
val AppInfo.version: String get() = path
val AppInfo.installTime: Long get() = length
val AppInfo.size: Long get() = lastModifyTime

fun MenuEntry.setSubtitle(text: String) {
    description = text
}

fun MenuEntry.update(text: CharSequence) {
    caption = text
}

fun MenuEntry.setTitle(text: String) {
    detail = text
}

fun MenuEntry.setMessage(text: CharSequence) {
    footer = text
}

fun MenuEntry.showMessage(text: CharSequence) = setMessage(text)
