/*
 * Holds a single atomic started flag that begins false.
 */
package app.ntptime

import java.util.concurrent.atomic.AtomicBoolean

class WorkState {
    @JvmField
    val started: AtomicBoolean = AtomicBoolean(false)
}
