/*
 * Suspends for 700 ms, then returns true; used as each WeChat batch's callback.
 */
package app.clean.ui.handler

import kotlinx.coroutines.delay

suspend fun waitSceneLaunchDelay(): Boolean {
    delay(700)
    return true
}
