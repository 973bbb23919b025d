package app.ad.feed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import io.reactivex.rxjava3.functions.Function

// Maps every value to the shared empty observable.
object LongMapper : Function<Long, Observable<Any>> {
    override fun apply(t: Long): Observable<Any> {
        return ObservableEmpty.INSTANCE
    }
}
