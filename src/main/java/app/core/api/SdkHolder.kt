/*
 * Holds one shared SdkInfo; register succeeds only while the slot is empty and returns false
 * afterwards.
 */
package app.core.api

import java.util.concurrent.atomic.AtomicReference

object SdkHolder {
    @JvmField
    val instance = AtomicReference<SdkInfo?>()

    @JvmStatic
    fun register(info: SdkInfo): Boolean = instance.compareAndSet(null, info)

}
