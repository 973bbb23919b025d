package com.tz.gg.appproxy.wk

import ads.splash.loader.ScreenController
import app.bootstrap.AppProxy
import app.core.api.SdkInfo
import com.app.proxy.core.session.SessionStore
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

// The forms in which the workers call the proxy, the SDK info and the screen controller, handed on to their members.

/** When the app was last launched, as a future (read at once). */
internal fun AppProxy.getLastLaunchTime(): Future<Long> = FutureTask { SessionStore.getLastLaunchTime() }.also { it.run() }

/** The SDK's own scheduler: [LoaderScheduler.schedule] starts the proxy's loader (once). */
internal val AppProxy.schedulerLazy: LoaderScheduler
    get() = LoaderScheduler

internal object LoaderScheduler {
    fun schedule() = AppProxy.startLoader()
}

/** Reloads the SDK's config: the SDK info's prepare step. */
internal fun SdkInfo.refresh() = prepare()

/** The host screen currently shown, if any. */
internal fun ScreenController.current() = currentHost()
