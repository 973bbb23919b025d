package app.main.core.popup.ad.pool

import java.util.concurrent.ConcurrentHashMap

/** The pool of popup ads, by their position id: the ads that are cached, and the one at a position. */
class AdManager private constructor() {

    val cached: MutableMap<Int, AdChecker> = ConcurrentHashMap()

    fun getCfg(id: Int): AdChecker? = cached[id]

    companion object {
        private val pool by lazy { AdManager() }

        @JvmStatic
        fun getInstance(): AdManager = pool
    }
}
