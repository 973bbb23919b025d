package toolkit.core.lang.delegate

/** A value made on first use (Kotlin's lazy, synchronized). */
fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)
