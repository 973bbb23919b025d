package delegates

/** A value made on first use (Kotlin's lazy, synchronized). */
fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
