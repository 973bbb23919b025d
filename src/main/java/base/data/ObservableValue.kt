package base.data

/** A value that is observed: the app's one live value under the name this part imports. */
typealias ObservableValue<T> = shared.lifecycle.LiveValue<T>
