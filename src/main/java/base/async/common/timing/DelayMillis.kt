package base.async.common.timing

import kotlinx.coroutines.delay

/** Suspends for [millis] milliseconds. */
suspend fun delayMillis(millis: Long) = delay(millis)
