package app.presenter

import app.di.AppComponentHolder
import app.lottery.ads.config.AdConfig
import app.anim.fly.DateFormatter
import oo0O00.oO0oOo00.oO0oOo00.ooO0oo.o00ooO00_2

class ResponseHandler<T>(val presenter: Presenter) : o00ooO00_2<String> {
    override fun accept(json: String) {
        if (!json.isNullOrEmpty()) {
            val config: AdConfig = AppComponentHolder.baseAppComponent.gson().fromJson(json, AdConfig::class.java)

            if (DateFormatter.isDifferentDay(config.timestamp)) {
                presenter.userLiveData.oOOO0O0(presenter.defaultConfig())
                presenter.timerLiveData.oOOO0O0(30)
            } else {
                presenter.userLiveData.oOOO0O0(config)
                presenter.timerLiveData.oOOO0O0(config.hourlyLimit)
            }
        } else {
            presenter.userLiveData.oOOO0O0(presenter.defaultConfig())
            presenter.timerLiveData.oOOO0O0(30)
        }
    }
}
