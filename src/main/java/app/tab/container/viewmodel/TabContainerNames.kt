package app.tab.container.viewmodel

import app.bootstrap.EventReporter
import app.media.kit.video.service.VideoService
import app.model.Result2
import app.news.loader.VideoPayload

// The names the tab container's model and result consumer call, in their call forms.

/** USB debugging is on (the risk gate EventReporter.isFeatureEnabled). */
fun EventReporter.isFeatureEnabled(): Boolean = isFeatureEnabled

/** A network proxy is set (the risk gate EventReporter.isReportingAllowed). */
fun EventReporter.isReportingAllowed(): Boolean = isReportingAllowed

/** The page that hosts the short-video tab. */
val VideoPayload.host: VideoService
    get() = service

/** The loaded tab page, null when the load failed. */
fun <T> Result2<T>.value(): T? = value

/** Why the load failed. */
fun <T> Result2<T>.message(): String? = message
