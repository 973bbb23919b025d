package app.ad.feed

import oo0O00.oO0oOo00.oO0oOo00.o00OOO.OOo_2
import oo0O00.oO0oOo00.oO0oOo00.o00ooO00.o00ooO00.ooO0oo.oO0oO0oO
import oo0O00.oO0oOo00.oO0oOo00.ooO0oo.o00oO0o

// Maps every value to the shared empty observable.
object LongMapper : o00oO0o<Long, OOo_2<Any>> {
    override fun apply(t: Long): OOo_2<Any> {
        return oO0oO0oO.oOoo0oO
    }
}
