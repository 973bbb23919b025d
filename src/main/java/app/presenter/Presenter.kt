/*
 * Keeps the ad configuration and related UI values in LiveData and builds the default config. It
 * also saves a config as JSON through PreferencesStore, reporting the result to a view looked up
 * by tag. loadConfig saves either the defaults or the current value, depending on
 * DateFormatter.isDifferentDay. It never writes that choice back into userLiveData.
 */
package app.presenter

import app.bootstrap.WeightedPicker
import app.di.AppComponentHolder
import app.common.log.Logger.AdViewRegistry
import app.core.base.common.storage.prefs.PreferencesStore
import app.lottery.ads.config.AdConfig
import app.strings.StringHolder
import app.ui.base2.BaseViewModel
import app.anim.fly.DateFormatter
import strings.codec.StringDecoder
import oOOO0O0.OooO0oO.oO0oOo00
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class Presenter : BaseViewModel() {

    val userLiveData = MutableLiveData<AdConfig>()
    val timerLiveData = MutableLiveData<Int>()
    val levelsLiveData = MutableLiveData<List<AdConfig.AdRule>>()
    val messageLiveData = MutableLiveData<WeightedPicker.WeightedItem<IntRange>>()

    val gsonLazy: Lazy<StringHolder> = lazy { StringHolder() }

    /**
     * Each call builds a new list of three rules, with first fields 1, 5 and 10 and third fields
     * 5, 10 and 15. The config has hourlyLimit 15 and a zero timestamp.
     */
    fun defaultConfig(): AdConfig {
        val levels = ArrayList<AdConfig.AdRule>().apply {
            add(AdConfig.AdRule(1, 0, 5, false))
            add(AdConfig.AdRule(5, 0, 10, false))
            add(AdConfig.AdRule(10, 0, 15, false))
        }

        return AdConfig(
            activated = false,
            index = 0,
            type = 0,
            timestamp = 0L,
            levels = levels,
            hourlyLimit = 15
        )
    }

    /**
     * A null config is ignored. Otherwise Gson serializes it, results are observed on the main
     * thread, and addDisposable tracks the subscription.
     */
    fun saveConfig(config: AdConfig?) {
        if (config != null) {
            val json: String = AppComponentHolder.baseAppComponent.gson().toJson(config)
            // creates the storage on first use
            getStorage()
            addDisposable(
                PreferencesStore.getInstance()
                    .putString(oO0oOo00.o00O0oO(byteArrayOf(), 0xCD), json)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ saved -> getView().showMessage(oO0oOo00.o00O0oO(byteArrayOf(), 0xD9)) },
                        { throwable -> getView().showError(StringDecoder.decode(byteArrayOf(), 0xC3) + throwable.message) })
            )
        }
    }

    fun loadConfig() {
        val config = userLiveData.getValue()
        // config is null when nothing has been set, so isDifferentDay may receive a null
        // timestamp.
        if (DateFormatter.isDifferentDay(config?.timestamp)) {
            saveConfig(defaultConfig())
        } else {
            // Re-reads userLiveData; if it is null, saveConfig does nothing.
            saveConfig(userLiveData.getValue())
        }
    }

    fun getView(): AdViewRegistry.Logger {
        return AdViewRegistry.forTag(StringDecoder.decode(byteArrayOf(), 0x68))
    }

    /**
     * The first access builds the StringHolder, which also runs its companion initializer.
     */
    fun getStorage(): StringHolder {
        return gsonLazy.value
    }
}
