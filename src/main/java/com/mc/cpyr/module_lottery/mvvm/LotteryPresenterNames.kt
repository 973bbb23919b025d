package com.mc.cpyr.module_lottery.mvvm

import androidx.lifecycle.MutableLiveData
import app.anim.fly.DateFormatter
import app.common.log.Logger.AdViewRegistry
import app.core.base.common.storage.prefs.PreferencesStore
import app.di.baseAppComponent
import app.lottery.ads.config.AdConfig
import app.presenter.Presenter
import app.ui.base2.BasePresenter
import io.reactivex.rxjava3.disposables.Disposable
import oOOO0O0.OooO0oO.oO0oOo00

// The dial page's names for the presenter's members: the draws left are its timer value, a draw's result its
// message, the day's info is saved with saveConfig; toast events go to the state its base fragment shows.

val Presenter.logger: AdViewRegistry.Logger get() = getView()

val Presenter.residueLiveData: MutableLiveData<Int> get() = timerLiveData

val Presenter.resultLiveData get() = messageLiveData

val Presenter.eventLiveData: MutableLiveData<BasePresenter> get() = state

fun Presenter.saveLotteryInfo(info: AdConfig?) = saveConfig(info)

fun Presenter.onAutoLotteryChanged() = saveConfig(userLiveData.value)

/** Keeps an RxJava 2 subscription until the presenter is cleared. */
fun Presenter.addDisposable(disposable: io.reactivex.disposables.Disposable) =
    postState(Disposable.fromAction { disposable.dispose() })

/** The config came: the day's lottery info is the one saved today, else the day's default. */
fun Presenter.onConfigLoaded(config: Any?) {
    logger.d(config)
    val saved = PreferencesStore.getInstance().getString(oO0oOo00.o00O0oO(byteArrayOf(), 0xCD))?.let {
        runCatching { baseAppComponent.gson().fromJson(it, AdConfig::class.java) }.getOrNull()
    }
    val info = if (saved == null || DateFormatter.isDifferentDay(saved.timestamp)) defaultConfig() else saved
    userLiveData.postValue(info)
    timerLiveData.postValue(info.residue)
    levelsLiveData.postValue(info.tasks)
}

fun Presenter.onConfigFailed(error: Throwable) {
    logger.e(error, error.message)
    onConfigLoaded(null)
}
