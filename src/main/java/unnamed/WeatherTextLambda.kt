/*
 * Same flow as the binding card but for a WeatherTextHolder, using a function object whose branch
 * is fixed by the constructor id. Id 0 decodes WeatherInfo from the record's JSON, makes the icon
 * and temperature views visible and picks the drawable through altIconRes. Id 1 decodes TempData
 * and writes a range into the temperature text. Empty keys, empty values or a null fromJson result
 * leave the views untouched. Other ids throw NullPointerException.
 */
package unnamed

import androidx.core.view.isVisible
import base.main.data.local.db.entity.SettingsRecord
import base.main.weather.feature.model.remote.response.bean.TempData
import base.main.weather.feature.model.remote.response.bean.WeatherInfo
import base.main.weather.feature.ui.helper.TempRangeHelper
import base.main.weather.feature.ui.helper.WeatherIcons
import base.main.weather.feature.ui.view.card.home.text.WeatherTextHolder
import lib.json.util.JsonUtils

/**
 * Fills the weather text card from a cached record: id 0 shows the weather icon,
 * id 1 shows the temperature range.
 */
class WeatherTextLambda(
    val id: Int,
    val binding: Any?,
) : (Any?) -> Unit {
    override fun invoke(task: Any?) {
        when (id) {
            0 -> {
                // A non-SettingsRecord argument, or a binding that is not a WeatherTextHolder,
                // fails with ClassCastException.
                val record = task as SettingsRecord
                if (record.key.isNotEmpty()) {
                    val json = record.value
                    if (!json.isNullOrEmpty()) {
                        JsonUtils.fromJson(json, WeatherInfo::class.java)?.let { info ->
                            (binding as WeatherTextHolder)
                                .mBinding.let { bind ->
                                    bind.weatherIcon.run {
                                        // Showing the temperature view here lets range text set by
                                        // branch 1 appear once an icon is available.
                                        bind.temperature.isVisible = true
                                        isVisible = true
                                        // altIconRes maps the weather type to this card's drawable
                                        // set.
                                        setImageResource(WeatherIcons.altIconRes(info.weatherType()))
                                    }
                                }
                        }
                    }
                }
            }

            1 -> {
                val record = task as SettingsRecord
                if (record.key.isNotEmpty()) {
                    val json = record.value
                    if (!json.isNullOrEmpty()) {
                        JsonUtils.fromJson(json, TempData::class.java)
                            ?.let { temp ->
                                val tmpList = temp.temperatures()?.map { it.value()!!.toInt() }
                                // When temperatures() returns null, range stays null and minMax is
                                // not called.
                                val range = tmpList?.let { TempRangeHelper.minMax(it) }

                                (binding as WeatherTextHolder)
                                    .mBinding.apply {
                                        // The text is first, tilde, second, degree sign: with
                                        // first 12 and second 20 it reads 12~20°.
                                        temperature.text = "${range?.first}~${range?.second}°"
                                    }
                            }
                    }
                }
            }

            else -> throw NullPointerException()
        }
    }
}
