package app.core.api

import android.app.Activity
import app.cache.holder.feature.AppInfoImpl
import shared.lifecycle.LiveValue

/**
 * The app info as the ad SDK gives it: the members its implementation (KineticConfigImpl) names, and the app info's
 * members in their terms: the four config types' indices are the four slots, the config store the feature flags, the
 * init callback the listener. What the SDK does not give, the app's default info answers.
 */
interface KineticSdkInfo : SdkInfo {
    fun getConfigStore(): FeatureFlags
    fun getAppKey(): String
    fun getFixImei(): String
    fun getLsn(): String
    fun getLsnOrFallback(): String
    fun getBuyChannel(): String
    fun getBuyChannel2(): String
    fun getChannelMatched(): LiveValue<Boolean>
    fun getOaid(): String
    fun getProjectId(): String
    fun getMmCfgState(): Int
    fun getAdCfgState(): Int
    fun getXyxCfgState(): Int
    fun getGameCfgState(): Int
    fun getNetState(): Int
    fun updateAdCfg()
    fun updateMMChannel()
    fun onActivityDestroyed(activity: Activity)
    fun setCallback(callback: SdkCallback)

    override fun featureFlags(): FeatureFlags = getConfigStore()
    override fun setListener(listener: SdkCallback) = setCallback(listener)
    override fun slotOne(): Int = getMmCfgState()
    override fun slotTwo(): Int = getAdCfgState()
    override fun slotThree(): Int = getXyxCfgState()
    override fun slotFour(): Int = getGameCfgState()

    override fun invalidSlot(): Int = defaults.invalidSlot()
    override fun sdkTag(): String = defaults.sdkTag()
    override fun displayCode(): String = defaults.displayCode()
    override fun productCode(): String = defaults.productCode()
    override fun extraValue(): String = defaults.extraValue()
    override fun extraName(): String? = defaults.extraName()
    override fun extraId(): String? = defaults.extraId()
    override fun extraMetaValue(): String = defaults.extraMetaValue()
    override fun mainMetaValue(): String = defaults.mainMetaValue()
    override fun readyFlag(): LiveValue<Boolean> = defaults.readyFlag()
    override fun onActivityCreated(activity: Activity?) {}
    override fun release() {}
    override fun prepare() {}

    companion object {
        internal val defaults by lazy { AppInfoImpl() }
    }
}
