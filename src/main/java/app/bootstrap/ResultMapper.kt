package app.bootstrap

import app.base.result.model.ResultEvent
import oo0O00.oO0oOo00.oO0oOo00.o00ooO00.o00ooO00.oO0oOo00.oO0oOo00
import oo0O00.oO0oOo00.oO0oOo00.ooO0oo.o00oO0o

class ResultMapper<T, R> : o00oO0o<Any?, Any?> {

    override fun apply(value: Any?): Any? {
        // the input must be a ResultEvent, but only a fixed value is returned
        value as ResultEvent
        return oO0oOo00.oO0oOo00
    }

    companion object {
        val instance = ResultMapper<Any?, Any?>()
    }
}
