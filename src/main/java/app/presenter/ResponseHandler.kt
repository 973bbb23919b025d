/*
 * Turns a stored JSON string into the presenter's config and timer. Empty input, or a parsed
 * timestamp that isDifferentDay flags, gives the defaults with a timer of 30. Otherwise the parsed
 * config and its hourlyLimit are used.
 */
package app.presenter

import app.di.AppComponentHolder
import app.lottery.ads.config.AdConfig
import app.anim.fly.DateFormatter
import io.reactivex.rxjava3.functions.Consumer

class ResponseHandler<T>(val presenter: Presenter) : Consumer<String> {
    override fun accept(json: String) {
        if (!json.isNullOrEmpty()) {
            val config: AdConfig = AppComponentHolder.baseAppComponent.gson().fromJson(json, AdConfig::class.java)

            if (DateFormatter.isDifferentDay(config.timestamp)) {
                presenter.userLiveData.setValue(presenter.defaultConfig())
                presenter.timerLiveData.setValue(30)
            } else {
                presenter.userLiveData.setValue(config)
                presenter.timerLiveData.setValue(config.hourlyLimit)
            }
        } else {
            presenter.userLiveData.setValue(presenter.defaultConfig())
            presenter.timerLiveData.setValue(30)
        }
    }
}
