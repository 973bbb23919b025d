package common.live

/** A value that is observed: the app's one live value under the name this part imports. */
typealias LiveValue<T> = shared.lifecycle.LiveValue<T>
