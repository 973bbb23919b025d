package app.core.weather.common.source.proxy

/**
 * A weather source: [latest] gives its latest load, and loads it again (with [loader], on the caller's thread) when
 * there is none yet, the last one failed or it is older than [maxAgeMillis].
 */
class WeatherSource<T>(private val maxAgeMillis: Long, private val loader: () -> T) {
    private var last: SourceResult<T>? = null
    private var loadedAt = 0L

    @Synchronized
    fun latest(): SourceResult<T>? {
        val now = System.currentTimeMillis()
        val current = last
        if (current != null && current.isSuccess() && now - loadedAt < maxAgeMillis) {
            return current
        }
        val result = try {
            SourceResult(loader())
        } catch (e: Exception) {
            SourceResult<T>(null, e)
        }
        last = result
        loadedAt = now
        return result
    }
}
