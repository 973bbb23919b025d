package app.clean.ui.handler

import kotlinx.coroutines.delay

/**
 * Suspends for 700 ms, then returns true; used as each QQ batch's callback.
 */
suspend fun waitSceneLaunchDelayAlt(): Boolean {
    delay(700)
    return true
}
