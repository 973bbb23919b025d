package app.sync.service

import app.bootstrap.AdSettings
import app.bootstrap.AppProxy

/*
 * The app's settings as the weather notification reads them: isEnabled is the review mode (the app proxy enabled,
 * as common.core.ConfigManager.isReviewMode reads it), in which the notification shows the app's name and is not
 * ongoing, and appName the app's name (AppProxy.appName()).
 */
val AdSettings.isEnabled: Boolean
    get() = AppProxy.isEnabled()

val AdSettings.appName: String
    get() = AppProxy.appName()
