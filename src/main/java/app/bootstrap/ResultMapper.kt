package app.bootstrap

import app.base.result.model.ResultEvent
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.functions.Function

class ResultMapper<T, R> : Function<Any?, Any?> {

    override fun apply(value: Any?): Any? {
        // the input must be a ResultEvent, but only a fixed value is returned
        value as ResultEvent
        return CompletableEmpty.INSTANCE
    }

    companion object {
        val instance = ResultMapper<Any?, Any?>()
    }
}
