package app.core.weather.common.source.proxy

/** One load of a weather source: the data it gave, or the error that stopped it. */
class SourceResult<T>(@JvmField val data: T?, @JvmField val error: Throwable? = null) {
    fun isSuccess(): Boolean = error == null && data != null
}
