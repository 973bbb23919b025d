/*
 * Holds a suspend block that posts the current Battery state to Battery.updates.
 */
package app.ad.lifecycle

import kotlinx.coroutines.CoroutineScope

class BatteryCheckCoroutine {

    val publishState: suspend CoroutineScope.() -> Unit = {
        Battery.updates.post(Battery.state)
    }

}
