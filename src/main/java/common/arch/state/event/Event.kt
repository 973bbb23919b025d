package common.arch.state.event

/**
 * A page state that a live value carries: a plain value, a load progress, or a value under a tag (a state such as
 * loading or error, which the tag names). [value] is what it carries.
 */
sealed class Event<out T>(val value: T?) {
    class Value<out T>(value: T) : Event<T>(value)

    class Progress(progress: Int) : Event<Int>(progress)

    class Tagged<out T>(val tag: String, value: T?) : Event<T>(value)
}
