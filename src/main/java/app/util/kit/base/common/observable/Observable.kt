package app.util.kit.base.common.observable

/** A value that is observed: the app's one live value under the name this part imports. */
typealias Observable<T> = shared.lifecycle.LiveValue<T>
