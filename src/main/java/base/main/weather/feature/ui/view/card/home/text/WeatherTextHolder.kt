package base.main.weather.feature.ui.view.card.home.text

import base.main.weather.feature.databinding.WeatherCardBinding

/** The home's weather text card, holding its binding (weather icon and temperature). */
class WeatherTextHolder(@JvmField val mBinding: WeatherCardBinding)
