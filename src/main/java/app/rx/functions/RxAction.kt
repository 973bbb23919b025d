package app.rx.functions

/** An action run by a stream: RxJava 2's Action, the library the app's event streams come from. */
typealias RxAction = io.reactivex.functions.Action
