/*
 * Contract for an SDK integration that exposes identifier and metadata strings, a readiness
 * LiveValue, feature flags and a listener hook. It also has lifecycle calls for init, prepare and
 * release, plus activity create, resume and pause hooks. The four slot sizes come from
 * SizeProvider.
 */
package app.core.api

import android.app.Activity
import android.content.Context
import app.media.kit.state.live.LiveValue

interface SdkInfo : SizeProvider {

    fun sdkTag(): String

    fun displayCode(): String

    fun invalidSlot(): Int

    fun extraValue(): String

    fun getChannel(): String

    fun extraName(): String?

    fun readyFlag(): LiveValue<Boolean>

    fun extraId(): String?
    fun productCode(): String

    fun extraMetaValue(): String
    fun mainMetaValue(): String
    fun getAppName(): String
    fun getAppId(): String
    fun getAppVersion(): String

    fun release()
    fun setListener(listener: SdkCallback)
    fun featureFlags(): FeatureFlags
    fun getPackageName(): String
    /**
     * Activity arguments are nullable, so implementations must cope with a null activity.
     */
    fun onActivityCreated(activity: Activity?)
    fun init(context: Context)
    fun onActivityPaused(activity: Activity?)
    fun prepare()
    fun onActivityResumed(activity: Activity?)

}
