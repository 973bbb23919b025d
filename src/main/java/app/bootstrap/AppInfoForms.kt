/*
 * Extension functions that give SdkInfo's members the names the app proxy calls them by. Each one
 * forwards to a single member, and some turn a null into an empty string.
 */
package app.bootstrap

import android.app.Activity
import app.api.Callbacks
import app.core.api.FeatureFlags
import app.core.api.SdkCallback
import app.core.api.SdkInfo
import shared.lifecycle.LiveValue

// The app info's members under the forms the app proxy calls them by.

fun SdkInfo.getConfigSource(): FeatureFlags = featureFlags()

/**
 * Wraps the callbacks in an SdkCallback whose onCallback calls onReady.
 */
fun SdkInfo.setCallbacks(callbacks: Callbacks) = setListener(object : SdkCallback {
    override fun onCallback() = callbacks.onReady()
})

fun SdkInfo.getUserId(): String = extraValue()

/**
 * A null id becomes an empty string.
 */
fun SdkInfo.getDeviceId(): String = extraId().orEmpty()

fun SdkInfo.getProduct(): String = productCode()

fun SdkInfo.getFlavor(): String = extraName().orEmpty()

fun SdkInfo.readyState(): LiveValue<Boolean> = readyFlag()

fun SdkInfo.getCfgIndex(): Int = slotOne()

fun SdkInfo.onCreate(activity: Activity) = onActivityCreated(activity)

fun SdkInfo.onPause(activity: Activity) = onActivityPaused(activity)

fun SdkInfo.onResume(activity: Activity) = onActivityResumed(activity)
