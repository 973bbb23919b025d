package app.city

import android.content.Context
import app.city.model.City
import app.core.weather.common.source.proxy.CityProxy
import app.di.AppComponentHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The cities of the location pages: [location] finds the device's city (the IP location service,
 * [CityProxy.currentCity]); the located city and the city the user chose are kept in the app's preferences.
 */
object CityManager {
    private const val PREFS = "city_manager"
    private const val LOCATION = "location_city"
    private const val CURRENT = "current_city"

    /** The device's city, found on the I/O thread; an error when the location service gives none. */
    fun location(context: Context): Observable<City> = Observable.fromCallable {
        val result = CityProxy.currentCity.latest()
        val located = result?.data ?: throw (result?.error ?: IllegalStateException("no location"))
        City(
            name = located.cityName(),
            fullName = listOfNotNull(located.province, located.city).distinct().joinToString(" "),
            detail = located.province ?: "",
        )
    }.subscribeOn(Schedulers.io())

    fun saveLocationCity(city: City) = save(LOCATION, city)

    fun setCurrentCity(city: City) = save(CURRENT, city)

    fun getCurrentCity(): City? = load(CURRENT)

    private fun prefs() =
        AppComponentHolder.baseAppComponent.application().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun save(key: String, city: City) {
        prefs().edit()
            .putString("$key.name", city.name)
            .putString("$key.fullName", city.fullName)
            .putString("$key.detail", city.detail)
            .apply()
    }

    private fun load(key: String): City? {
        val prefs = prefs()
        val name = prefs.getString("$key.name", null) ?: return null
        return City(name, prefs.getString("$key.fullName", "") ?: "", prefs.getString("$key.detail", "") ?: "")
    }
}
