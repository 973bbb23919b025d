package base.main.weather.feature.ui.view.card.home.binding

import base.main.weather.feature.databinding.WeatherCardBinding

/** The home's weather card, holding its binding (weather icon and temperature). */
class WeatherBindingHolder(@JvmField val mBinding: WeatherCardBinding)
