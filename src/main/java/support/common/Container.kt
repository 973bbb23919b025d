package support.common

/**
 * Holds one value of type [T].
 */
class Container<T> {
    var value: T? = null
}
