/*
 * Maps any city to an Observable that emits the single value -3; the city itself is ignored.
 */
package app.location.ui

import app.city.model.City
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable

object ResultMapper : Function<City, Observable<Int>> {
    override fun apply(city: City): Observable<Int> {
        return Observable.just(-3)
    }
}
