package app.net.wifi

/** Keeps one value for [ttlMillis] after it is put; [get] gives null once it is older (or before any put). */
class TimedCache<T>(private val ttlMillis: Long) {

    @Volatile
    private var value: T? = null

    @Volatile
    private var putAt: Long = 0L

    fun get(): T? = if (System.currentTimeMillis() - putAt < ttlMillis) value else null

    fun put(value: T) {
        this.value = value
        putAt = System.currentTimeMillis()
    }
}
