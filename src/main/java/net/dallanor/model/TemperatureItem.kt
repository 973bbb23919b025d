package net.dallanor.model

/** One day's temperatures (max/avg/min, °C). */
class TemperatureItem : Statistics<Double>()
