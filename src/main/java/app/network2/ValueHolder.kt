package app.network2

/**
 * Front object that hands its calls on to the implementation set in [value]; null until one is set.
 *
 * A load's result is a holder too, in one of three states: [Success] (the loaded value), [Loading] or [Error]
 * (the failure); a paged list's observer (app.ad.feed.PagedFeedObserver) asks which one it is given.
 */
open class ValueHolder<T> {
    @Volatile
    var value: T? = null

    class Success<T>(value: T) : ValueHolder<T>() {
        init {
            this.value = value
        }
    }

    class Loading<T> : ValueHolder<T>()

    class Error<T>(@JvmField val error: Throwable?) : ValueHolder<T>()

    fun isSuccess(): Boolean = this is Success

    fun isLoading(): Boolean = this is Loading

    fun isError(): Boolean = this is Error
}
