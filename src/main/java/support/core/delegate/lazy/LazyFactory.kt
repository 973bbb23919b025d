package support.core.delegate.lazy

/** Builds the lazy values that singletons are delegated to (synchronized, as Kotlin's lazy). */
object LazyFactory {
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
