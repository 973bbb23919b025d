/*
 * Stores the city on the fragment, shows its full name and detail under a fixed title, and then
 * flushes the pending bindings at once.
 */
package app.location.ui

import app.city.model.City

class CurrentCityUpdater(val fragment: CurrentCityFragment) : (City) -> Unit {
    override fun invoke(city: City) {
        fragment.city = city
        fragment.binding.setTitle("您当前的城市")
        fragment.binding.setCityName(city.fullName)
        fragment.binding.setCityDetail(city.detail)
        fragment.binding.executePendingBindings()
    }
}
