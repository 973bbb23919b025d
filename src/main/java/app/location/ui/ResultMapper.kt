package app.location.ui

import app.city.model.City
import io.reactivex.rxjava3.functions.Function
import oo0O00.oO0oOo00.oO0oOo00.o00OOO.OOo_2

object ResultMapper : Function<City, OOo_2<Int>> {
    override fun apply(city: City): OOo_2<Int> {
        return OOo_2.oOo0oooo(-3)
    }
}
