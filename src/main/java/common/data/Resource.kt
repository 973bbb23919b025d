package common.data

/** A loaded value or the error that stopped its load (with what data there is); [isSuccess] tells which. */
sealed class Resource<out T>(val data: T?) {
    abstract val isSuccess: Boolean

    class Success<out T>(data: T) : Resource<T>(data) {
        override val isSuccess: Boolean get() = true
    }

    class Error<out T>(val message: String, data: T?) : Resource<T>(data) {
        override val isSuccess: Boolean get() = false
    }
}
