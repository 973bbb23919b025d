package base.framework.config.store.cache.string

/** The app's cache of configured strings: entries put at start-up, by key. */
class StringCache private constructor() {

    private val entries = HashMap<String, String>()

    fun putEntry(key: String, value: String): StringCache {
        synchronized(entries) { entries[key] = value }
        return this
    }

    companion object {
        private val INSTANCE = StringCache()

        @JvmStatic
        fun instance(): StringCache = INSTANCE
    }
}
