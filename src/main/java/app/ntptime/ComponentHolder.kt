package app.ntptime

import java.util.concurrent.atomic.AtomicBoolean

/** Guards [NetworkTime.updateTime]: set while a time request runs. */
class ComponentHolder {
    val running = AtomicBoolean(false)
}
