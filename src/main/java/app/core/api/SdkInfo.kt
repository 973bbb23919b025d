package app.core.api

import android.app.Activity
import android.content.Context
import app.media.kit.state.live.LiveValue

interface SdkInfo : SizeProvider {

    fun sdkName(): String

    fun version(): String

    fun versionCode(): Int

    fun userId(): String

    fun getChannel(): String

    fun region(): String

    fun adStatus(): LiveValue<Boolean>

    fun serial(): String
    fun model(): String

    fun token(): String
    fun secret(): String
    fun getAppName(): String
    fun getAppId(): String
    fun getAppVersion(): String

    fun release()
    fun addCallback(callback: SdkCallback)
    fun featureFlags(): FeatureFlags
    fun getPackageName(): String
    fun attach(activity: Activity)
    fun init(context: Context)
    fun onPause(activity: Activity)
    fun reset()
    fun onResume(activity: Activity)

}
