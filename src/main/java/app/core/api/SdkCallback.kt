/*
 * A single no-argument notification hook, registered through SdkInfo.setListener.
 */
package app.core.api

interface SdkCallback {

    fun onCallback()

}
