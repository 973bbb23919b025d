/*
 * Receives Android activity lifecycle events and forwards each one, in registration order, to
 * every callback in a shared list. Each handler first writes a log entry through Logger.logInfo,
 * then calls the same method on each registered callback. A single shared dispatcher is reached
 * through the lazily created instance, and callbacks are added with registerCallback.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.crash.report.Logger
import strings.codec.StringDecoder as StringCodec
import strings.codec.StringDecoder as StringCipher

/**
 * Forwards every activity lifecycle event to the registered callbacks, logging each event first.
 */
class ActivityLifecycleDispatcher : Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first accesses still create only
         * one dispatcher.
         */
        val instance by lazy { ActivityLifecycleDispatcher() }

        init {
            // Runs once, when the companion object is first initialized, and discards the result.
            StringCipher.decrypt(byteArrayOf(), 64)
        }
    }

    /**
     * Dispatch follows insertion order, and adding the same callback twice makes it receive every
     * event twice.
     */
    val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = ArrayList()

    fun registerCallback(callback: Application.ActivityLifecycleCallbacks) {
        callbacks.add(callback)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The info text is a decoded prefix joined with the activity's toString(). An exception
        // thrown by one callback stops the forEach, so later callbacks miss that event.
        Logger.logInfo(what = StringCodec.decode(byteArrayOf(), 199), info = StringCodec.decode(byteArrayOf(), 137) + activity)
        callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.logInfo(what = StringCodec.decode(byteArrayOf(), 69), info = StringCodec.decode(byteArrayOf(), 243) + activity)
        callbacks.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.logInfo(what = StringCipher.decrypt(byteArrayOf(), 194), info = StringCodec.decode(byteArrayOf(), 206) + activity)
        callbacks.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.logInfo(what = StringCodec.decode(byteArrayOf(), 132), info = StringCodec.decode(byteArrayOf(), 249) + activity)
        callbacks.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.logInfo(what = StringCodec.decode(byteArrayOf(), 118), info = StringCipher.decrypt(byteArrayOf(), 224) + activity)
        callbacks.forEach { it.onActivityStopped(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Logger.logInfo(what = StringCipher.decrypt(byteArrayOf(), 224), info = StringCodec.decode(byteArrayOf(), 70) + activity)
        // Every callback gets the same outState Bundle, so values put in by earlier callbacks are
        // visible to later ones.
        callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.logInfo(what = StringCodec.decode(byteArrayOf(), 86), info = StringCodec.decode(byteArrayOf(), 162) + activity)
        callbacks.forEach { it.onActivityDestroyed(activity) }
    }

}
