/*
 * Shows the current city's card. It inflates the binding in onCreateContentView and, once the view
 * exists, passes the city from CityManager to a CurrentCityUpdater if there is one.
 */
package app.location.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.city.CityManager
import app.city.model.City
import app.location.databinding.FragmentCurrentCityBinding

/** The current city's card: [city] is the city it shows, filled in by [CurrentCityUpdater] (the chosen city). */
class CurrentCityFragment : BaseFragment() {
    var city: City? = null

    lateinit var binding: FragmentCurrentCityBinding

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCurrentCityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When getCurrentCity returns null, no updater is created or called, and the card keeps
        // the content it was inflated with.
        CityManager.getCurrentCity()?.let(CurrentCityUpdater(this))
    }
}
