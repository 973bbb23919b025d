package net.dallanor.model

/** The kinds of forecast entries: daily, hourly and the current (realtime) one. */
class WeatherEntry {
    open class Daily

    open class Hourly

    open class Realtime
}
